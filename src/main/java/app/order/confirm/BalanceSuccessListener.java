/*
 * Declares one no-argument callback that implementers run to open a balance-success step.
 */
package app.order.confirm;

public interface BalanceSuccessListener {
    void openBalanceSuccess();
}
