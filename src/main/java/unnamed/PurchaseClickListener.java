/*
 * Confirm click handler for CityPicker that reports a selection to the owner's callback and then
 * always dismisses the picker.
 */
package unnamed;

import android.view.View;

public class PurchaseClickListener implements View.OnClickListener {
    public final CityPicker owner;

    public PurchaseClickListener(CityPicker owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // With no card data, fresh CityLevel1, CityLevel2 and CityAction objects are reported.
        // Otherwise the configured level sets the depth: PRO reports only the province, PRO_CITY
        // adds the city, and any other level reports province, city and district. Unused slots are
        // filled with fresh objects.
        if (this.owner.mCardData != null) {
            AreaPickerConfig.Level level = this.owner.mConfig.level;
            if (level == AreaPickerConfig.Level.PRO) {
                this.owner.mCallback.onSelected(this.owner.mCardData.currentProvince, new CityLevel2(), new CityAction());
            } else if (level == AreaPickerConfig.Level.PRO_CITY) {
                this.owner.mCallback.onSelected(this.owner.mCardData.currentProvince, this.owner.mCardData.currentCity, new CityAction());
            } else {
                this.owner.mCallback.onSelected(this.owner.mCardData.currentProvince, this.owner.mCardData.currentCity, this.owner.mCardData.currentDistrict);
            }
        } else {
            this.owner.mCallback.onSelected(new CityLevel1(), new CityLevel2(), new CityAction());
        }

        this.owner.dismiss();
    }
}
