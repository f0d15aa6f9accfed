/*
 * Pairs a Brand or a RefundPost with its sort letters and an index flag, as a Serializable value
 * holder outside BaseLangViewModel.
 */
package com.ellanor.sudian.model.local;

import com.ellanor.sudian.model.api.Brand;
import com.ellanor.sudian.model.api.RefundPost;

import java.io.Serializable;

/**
 * @description:品牌model
 **/
public class SortModel implements Serializable {
    /**
     * Serializing an instance also writes brandBean and post. Any non-null value of either must be
     * Serializable, or writing throws NotSerializableException.
     */
    private Brand brandBean;
    private RefundPost post;
    private String sortLetters;  //显示数据拼音的首字母
    private boolean isIndex;

    public RefundPost getPost() {
        return post;
    }

    public void setPost(RefundPost post) {
        this.post = post;
    }

    public boolean isIndex() {
        return isIndex;
    }

    public void setIndex(boolean index) {
        isIndex = index;
    }

    public Brand getBrandBean() {
        return brandBean;
    }

    public void setBrandBean(Brand brandBean) {
        this.brandBean = brandBean;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }
}
