/*
 * Contract for a screen that can render an order string and clear it.
 */
package com.bellevio.pointofsale.presentation.sidesceen;

public interface OrderDisplay {

    void displayOrder(String order);

   void hideOrder();
}
