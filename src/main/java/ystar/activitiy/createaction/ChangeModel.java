package ystar.activitiy.createaction;

/**
 * An activity's work form setup together with the user's work, for editing that work.
 */
public class ChangeModel {
    private final ActionCofingModel actionCofingModel;
    private final WorkInfoModel workInfoModel;

    /**
     * Both parts are fixed here. CreateActionAct puts the setup into its LiveData before the pair,
     * each in its own LiveData.
     */
    public ChangeModel(ActionCofingModel actionCofingModel, WorkInfoModel workInfoModel) {
        this.actionCofingModel = actionCofingModel;
        this.workInfoModel = workInfoModel;
    }

    public ActionCofingModel getActionCofingModel() {
        return actionCofingModel;
    }

    public WorkInfoModel getWorkInfoModel() {
        return workInfoModel;
    }
}
