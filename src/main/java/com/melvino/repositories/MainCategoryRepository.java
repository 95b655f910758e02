/*
 * Keeps the stored main categories in the shared news database. The constructor takes the category
 * DAO and its LiveData list once, and insert hands a new list to a background task that clears the
 * table and then writes the list.
 */
package com.melvino.repositories;

import android.app.Application;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;

import com.melvino.daos.MainCategoryDAO;
import com.melvino.db.NewsDatabase;
import com.melvino.model.Main_Points;

import java.util.List;

public class MainCategoryRepository {

    public MainCategoryDAO mainCategoryDAO;
    private NewsDatabase database;
    public LiveData<List<Main_Points>> getAllCats;

    public MainCategoryRepository(Application application) {
        database = NewsDatabase.getInstance(application);
        mainCategoryDAO = database.mainCategoryDAO();
        // Fetched once, so every reader of getAllCats gets this same LiveData.
        getAllCats = mainCategoryDAO.getCategories();
    }

    public void insert(List<Main_Points> cats) {
        // Runs on a background thread, so insert returns before the write is done.
        new InsertAsyncTask(mainCategoryDAO).execute(cats);
    }


    public LiveData<List<Main_Points>> getAllCats() {
        return getAllCats;
    }

    private static class InsertAsyncTask extends AsyncTask<List<Main_Points>, Void, Void> {
        private MainCategoryDAO mainCategoryDAO;

        public InsertAsyncTask(MainCategoryDAO mainCategoryDAO) {
            this.mainCategoryDAO = mainCategoryDAO;
        }

        @Override
        protected Void doInBackground(List<Main_Points>... lists) {
            // Replace all stored categories with the given list
            mainCategoryDAO.deleteAll();
            // Only the first list passed to execute is written; any further lists are ignored.
            mainCategoryDAO.insert(lists[0]);
            return null;
        }
    }
}
