package com.bellevio.pointofsale.data.dao;

import com.bellevio.pointofsale.model.Category;
import com.bellevio.pointofsale.model.Product;

import java.util.List;

public interface ProductDao {
    int count();

    public List<Product> getAll();

    public List<Category> getAllCategories();

    int countCategories();

    /**
     * Void can only hold null, so a caller never gets any other value back.
     */
    public Void insert(Product product);

    public Void insertCategories(List<Category> categories);

    void update(Product product);
}
