/*
 * Relation holder: one category plus every Product whose categoryId equals the category's id,
 * filled by Room in a second query.
 */
package com.bellevio.pointofsale.model;

import androidx.room.Embedded;
import androidx.room.Relation;

import java.util.List;

public class CategoryWithProducts {
    @Embedded
    public Category category;

    @Relation(
            parentColumn = "id",
            entityColumn = "categoryId",
            entity = Product.class
    )
    public List<Product> products;
}
