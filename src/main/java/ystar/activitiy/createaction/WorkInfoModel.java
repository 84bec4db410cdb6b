/*
 * Holds the user's submitted work so the edit form can be filled with it. CreateActionAct receives
 * it inside a ChangeModel and stores that in CreateViewModel beside the form setup.
 */
package ystar.activitiy.createaction;

import java.util.List;

/**
 * The user's own work in an activity (app/student/AppActivity/getAppActivityUserWorks).
 */
public class WorkInfoModel {
    private String authorName;
    private String worksName;
    private String introduction;
    private String coverUrl;
    private List<AppDynamicActivityResourceVoListBean> appDynamicActivityResourceVoList;

    public String getAuthorName() {
        return authorName;
    }

    public String getWorksName() {
        return worksName;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public List<AppDynamicActivityResourceVoListBean> getAppDynamicActivityResourceVoList() {
        return appDynamicActivityResourceVoList;
    }

    /**
     * A media file of the work is described by a url and an md5. This class is separate from
     * ActionModel's resource class, which carries width and height instead.
     */
    public static class AppDynamicActivityResourceVoListBean {
        private String url;
        private String md5;

        public String getUrl() {
            return url;
        }

        public String getMd5() {
            return md5;
        }
    }
}
