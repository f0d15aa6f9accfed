/*
 * Stand-in for the PictureSelector fork's com.luck.picture.lib.PictureSelector (the fork is not
 * served; the served PictureSelector lacks its changes). A picker screen: the gallery and
 * preview screens are not here, so opening them shows nothing and no pick comes back by itself.
 * A pick is answered to onActivityResult with the Intent putIntentResult makes, which
 * obtainMultipleResult reads.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class PictureSelector {
    private PictureSelector() {
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector();
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel();
    }

    public PictureSelectionModel themeStyle(int themeStyleId) {
        return new PictureSelectionModel().theme(themeStyleId);
    }

    /**
     * Plays a picked video; the video screen is not here.
     */
    public void externalPictureVideo(String path) {
    }

    public static Intent putIntentResult(List<LocalMedia> data) {
        return new Intent().putExtra(PictureConfig.EXTRA_RESULT_SELECTION, new ArrayList<>(data));
    }

    @SuppressWarnings("unchecked")
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = null;
        if (data != null) {
            result = (List<LocalMedia>) data.getSerializableExtra(PictureConfig.EXTRA_RESULT_SELECTION);
        }
        return result == null ? new ArrayList<LocalMedia>() : result;
    }
}
