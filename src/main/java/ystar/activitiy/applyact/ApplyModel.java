package ystar.activitiy.applyact;

/**
 * Answer of the old application query (app/student/appActivityApply/{confId}); no screen reads it.
 */
public class ApplyModel {
}
