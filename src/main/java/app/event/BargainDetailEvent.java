/*
 * Event pairing an EventID with a BargainDetailModel held in a final field; the base text is an
 * empty string and the bundle stays null.
 */
package app.event;

import com.teldanex.icy.event.EventID;
import com.teldanex.icy.ui.page.bargain.detail.model.BargainDetailModel;

public final class BargainDetailEvent extends BaseEvent {
    public final BargainDetailModel detailModel;

    public final BargainDetailModel getDetailModel() {
        return this.detailModel;
    }

    public BargainDetailEvent(EventID id, BargainDetailModel detailModel) {
        super(id, "");
        this.detailModel = detailModel;
    }
}
