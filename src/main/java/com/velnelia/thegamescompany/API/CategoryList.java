/*
 * Gson model for the category endpoint response: the list of categories plus a status flag.
 */
package com.velnelia.thegamescompany.API;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.velnelia.thegamescompany.Model.Category;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Java serialization of this object succeeds only if Category is Serializable as well.
 */
@Keep
public class CategoryList implements Serializable {

    @SerializedName("categories")
    @Expose
    private ArrayList<Category> categories = null;
    @SerializedName("status")
    @Expose
    private Boolean status;

    public ArrayList<Category> getCategories() {
        return categories;
    }

    public void setCategories(ArrayList<Category> categories) {
        this.categories = categories;
    }

    public Boolean getStatus() {
        return status;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

}
