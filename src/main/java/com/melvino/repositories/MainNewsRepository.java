/*
 * Keeps the stored news items in the shared news database. It mirrors the category repository: the
 * constructor takes the news DAO and its LiveData list once, and insert passes a list to a
 * background task that deletes every row and then writes the new list.
 */
package com.melvino.repositories;

import android.app.Application;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;

import com.melvino.daos.NewsDAO;
import com.melvino.db.NewsDatabase;
import com.melvino.model.ModelClass;

import java.util.List;

public class MainNewsRepository {

    public NewsDAO newsDAO;
    private NewsDatabase database;
    public LiveData<List<ModelClass>> getAllNews;

    public MainNewsRepository(Application application) {
        database = NewsDatabase.getInstance(application);
        newsDAO = database.mainNewsDAO();
        // Taken once, so every reader of getAllNews shares this LiveData.
        getAllNews = newsDAO.getAllNews();
    }

    public void insert(List<ModelClass> modelClasses) {
        new InsertAsyncTask(newsDAO).execute(modelClasses);
    }


    public LiveData<List<ModelClass>> getAllNews() {
        return getAllNews;
    }

    private static class InsertAsyncTask extends AsyncTask<List<ModelClass>, Void, Void> {
        private NewsDAO newsDAO;

        public InsertAsyncTask(NewsDAO mainNewsDAO) {
            this.newsDAO = mainNewsDAO;
        }

        @Override
        protected Void doInBackground(List<ModelClass>... lists) {
            // Replace all stored news with the given list
            try {
                newsDAO.deleteAll();
                // Only the first list given to execute is stored.
                newsDAO.insert(lists[0]);
            } catch (Exception e) {
                // A failure in either step is only logged, and the caller is not told.
                e.printStackTrace();
            }
            return null;
        }
    }
}
