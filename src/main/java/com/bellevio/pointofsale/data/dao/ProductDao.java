/*
 * Declares Room queries for products and categories: counting and listing all rows of each table,
 * inserting one product or a list of categories, and updating a product, which Room matches by
 * primary key.
 */
package com.bellevio.pointofsale.data.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.bellevio.pointofsale.model.Category;
import com.bellevio.pointofsale.model.Product;

import java.util.List;

@Dao
public interface ProductDao {
    @Query("SELECT COUNT(*) FROM Product")
    int count();

    @Query("SELECT * FROM Product")
    public List<Product> getAll();

    @Query("SELECT * FROM Category")
    public List<Category> getAllCategories();

    @Query("SELECT COUNT(*) FROM Category")
    int countCategories();

    @Insert
    public Void insert(Product product);

    @Insert
    public Void insertCategories(List<Category> categories);

    @Update
    void update(Product product);
}
