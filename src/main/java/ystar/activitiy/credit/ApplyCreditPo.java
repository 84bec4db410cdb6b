/*
 * Write-only carrier for a credit application: callers fill the four string fields through
 * setters, and nothing here reads them back, since the class has no getters.
 */
package ystar.activitiy.credit;

/**
 * Body of a credit application.
 */
public class ApplyCreditPo {
    private String applyDate;
    private String approvalTeacherId;
    private String creditRuleId;
    private String remark;

    public void setApplyDate(String applyDate) {
        this.applyDate = applyDate;
    }

    public void setApprovalTeacherId(String approvalTeacherId) {
        this.approvalTeacherId = approvalTeacherId;
    }

    public void setCreditRuleId(String creditRuleId) {
        this.creditRuleId = creditRuleId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
