/*
 * Declares the two callbacks, refresh and loadmore, that a pager view implements.
 */
package ystar.i_interfaces;

public interface IbasePagerView   {

    void refresh();

    void loadmore();

}
