/*
 * Callback invoked with a newly chosen day interval, such as from the filter dialog.
 */
package app.commission.view;

public interface CommissionView {

    void onDaysChanged(int days);
}
