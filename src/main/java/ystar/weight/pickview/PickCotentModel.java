/*
 * Empty model class that declares no fields or methods.
 */
package ystar.weight.pickview;

public class PickCotentModel {

}
