/*
 * Declares the Room data access for the MainCategory table: a batch insert, a delete of every row,
 * and a query whose LiveData list of Main_Points is refreshed whenever that table changes.
 */
package com.melvino.daos;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.melvino.model.Main_Points;

import java.util.List;

@Dao
public interface MainCategoryDAO {

    // rows that conflict with existing ones replace them
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<Main_Points> word);

    @Query("DELETE FROM MainCategory")
    void deleteAll();

    @Query("SELECT DISTINCT * FROM MainCategory")
    LiveData<List<Main_Points>> getCategories();
}
