/*
 * Parses a category list response into the static category list of LandscapeVideosFragment, then
 * shows the content and starts loading page 1 of the first category. Each entry of the data array
 * becomes a CategoryItem with an int id and a name. A parse error stops the loop but keeps the
 * entries added so far. When the list ends up empty, only a toast appears.
 */
package app.status.video;

import android.view.View;
import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import model.CategoryItem;
import app.video.ResponseListener;

class CategoryCallback implements ResponseListener {
    final LandscapeVideosFragment fragment;

    CategoryCallback(LandscapeVideosFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(int statusCode, String response) {
        try {
            final JSONArray jsonArray = new JSONObject(response).getJSONArray("data");
            for (int i = 0; i < jsonArray.length(); ++i) {
                final JSONObject jsonObject = jsonArray.getJSONObject(i);
                final String categoryId = jsonObject.getString("category_id");
                final String categoryName = jsonObject.getString("category_name");
                jsonObject.getString("category_image");
                final CategoryItem category = new CategoryItem();
                // getString returns the id as text, which parseInt turns into a number, so "12"
                // becomes id 12.
                category.setId(Integer.parseInt(categoryId));
                category.setName(categoryName);
                LandscapeVideosFragment.categories.add(category);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        // The static list is not cleared here, so this count also includes entries left from
        // earlier responses.
        if (LandscapeVideosFragment.categories.size() > 0) {

            this.fragment.categoryAdapter.notifyDataSetChanged();
            this.fragment.contentLayout.setVisibility(View.VISIBLE);


            // The first category becomes the selection that later page requests use.
            this.fragment.selectedCategoryId = (LandscapeVideosFragment.categories.get(0)).getId();
            this.fragment.selectedCategory = (LandscapeVideosFragment.categories.get(0)).getName();
            this.fragment.loadVideos((LandscapeVideosFragment.categories.get(0)).getId(), (LandscapeVideosFragment.categories.get(0)).getName(), 1);


            return;
        }
        Toast.makeText(this.fragment.getActivity(), "Try again..", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailure(int statusCode, String response) {
    }
}
