/*
 * Declares the Room data access for newsTable: a batch insert of ModelClass rows, a delete of
 * every row, and a LiveData query that emits the full list again whenever newsTable changes.
 */
package com.melvino.daos;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.melvino.model.ModelClass;

import java.util.List;

@Dao
public interface NewsDAO {

    // rows that conflict with existing ones replace them
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<ModelClass> word);

    @Query("DELETE FROM newsTable")
    void deleteAll();

    @Query("SELECT DISTINCT * FROM newsTable")
    LiveData<List<ModelClass>> getAllNews();
}
