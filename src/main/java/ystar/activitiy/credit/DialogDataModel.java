package ystar.activitiy.credit;

/**
 * One choice of a picker list (college, teacher, credit class, project).
 */
public class DialogDataModel {
    /**
     * There are no setters, so both fields stay null unless filled from outside.
     */
    private String label;
    private String value;

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }
}
