/*
 * Gives screens news items that last across configuration changes. Each instance builds its own
 * repository over the shared database and passes inserts through to it.
 */
package com.melvino.viewModels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.melvino.model.ModelClass;
import com.melvino.repositories.MainNewsRepository;

import java.util.List;

public class NewsViewModel extends AndroidViewModel {

    private MainNewsRepository repository;
    public LiveData<List<ModelClass>> getAllNews;

    public NewsViewModel(@NonNull Application application) {
        super(application);
        repository = new MainNewsRepository(application);
        // Observers get updates whenever the news table changes.
        getAllNews = repository.getAllNews();
    }

    public void insert(List<ModelClass> modelClasses) {
        repository.insert(modelClasses);
    }

    public LiveData<List<ModelClass>> getAllNews() {
        return getAllNews;
    }

}
