/*
 * Gives screens category data that lasts across configuration changes. Each instance builds its
 * own repository over the shared database and passes inserts through to it.
 */
package com.melvino.viewModels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.melvino.model.Main_Points;
import com.melvino.repositories.MainCategoryRepository;

import java.util.List;

public class CatViewModel extends AndroidViewModel {

    private MainCategoryRepository repository;
    public LiveData<List<Main_Points>> getAllCats;

    public CatViewModel(@NonNull Application application) {
        super(application);
        repository = new MainCategoryRepository(application);
        // Observers get updates whenever the category table changes.
        getAllCats = repository.getAllCats();
    }

    public void insert(List<Main_Points> cats) {
        repository.insert(cats);
    }

    public LiveData<List<Main_Points>> getAllCats() {
        return getAllCats;
    }

}
