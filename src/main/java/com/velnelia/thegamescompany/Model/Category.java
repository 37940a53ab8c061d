package com.velnelia.thegamescompany.Model;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One game category of the "category" and "home" endpoints. Serializable because CategoryList and
 * HomeResponse are.
 */
@Keep
public class Category implements Serializable {

    @SerializedName("category")
    @Expose
    private String category;
    @SerializedName("category_image")
    @Expose
    public String category_image;

    public String getCategory() {
        return category;
    }

}
