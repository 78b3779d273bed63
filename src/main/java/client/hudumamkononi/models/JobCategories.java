/*
 * Gson model of the category list response, holding a success flag and a list of CategoryData
 * entries. getSuccess and isSuccess read the same field, and a missing "success" key leaves it
 * false.
 */
package client.hudumamkononi.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class JobCategories {


    @SerializedName("success")
    private boolean success;
    @SerializedName("data")
    private List<CategoryData> data;

    public List<CategoryData> getData() {
        return data;
    }

    public boolean getSuccess() {
        return success;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setData(List<CategoryData> data) {
        this.data = data;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
