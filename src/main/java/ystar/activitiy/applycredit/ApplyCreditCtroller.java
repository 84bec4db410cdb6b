/*
 * Declares an empty class with no fields or methods.
 */
package ystar.activitiy.applycredit;

public class ApplyCreditCtroller {
}
