/*
 * View model for a hot-sell screen that stores one detail object, its tab list, share and
 * saved-favorite data, and a position index. All fields are plain references or values with no
 * checks.
 */
package com.ellanor.sudian.model.local;

import com.example.test.andlang.andlangutil.BaseLangViewModel;
import com.ellanor.sudian.model.api.HotSellDetial;
import com.ellanor.sudian.model.api.HotSellTab;
import com.ellanor.sudian.model.api.SaveLoveBean;
import com.ellanor.sudian.model.api.ShareBean;

import java.util.List;

public class HotSellModel extends BaseLangViewModel {
    private HotSellDetial hotSellDetial;
    private List<HotSellTab> hotSellTabList;
    private ShareBean shareBean;
    private SaveLoveBean saveLoveBean;
    /**
     * postion is an int defaulting to 0, so an unset position is indistinguishable from an
     * explicit 0, and nothing here bounds it against the size of hotSellTabList.
     */
    private int postion;

    public int getPostion() {
        return postion;
    }

    public void setPostion(int postion) {
        this.postion = postion;
    }

    public SaveLoveBean getSaveLoveBean() {
        return saveLoveBean;
    }

    public void setSaveLoveBean(SaveLoveBean saveLoveBean) {
        this.saveLoveBean = saveLoveBean;
    }

    public ShareBean getShareBean() {
        return shareBean;
    }

    public void setShareBean(ShareBean shareBean) {
        this.shareBean = shareBean;
    }

    public HotSellDetial getHotSellDetial() {
        return hotSellDetial;
    }

    public void setHotSellDetial(HotSellDetial hotSellDetial) {
        this.hotSellDetial = hotSellDetial;
    }

    public List<HotSellTab> getHotSellTabList() {
        return hotSellTabList;
    }

    public void setHotSellTabList(List<HotSellTab> hotSellTabList) {
        this.hotSellTabList = hotSellTabList;
    }
}
