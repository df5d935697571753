package unnamed;

import android.view.View;

public class PurchaseClickListener implements View.OnClickListener {
    public final CityPicker owner;

    public PurchaseClickListener(CityPicker owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // With no selection, the callback gets three new empty levels.
        if (this.owner.cityData != null) {
            // Levels below the configured depth are replaced with new placeholders rather than the
            // stored ones.
            CityConfig.Level level = this.owner.config.level;
            if (level == CityConfig.Level.PRO) {
                this.owner.callback.onSelected(this.owner.cityData.province, new CityLevel2(), new CityAction());
            } else if (level == CityConfig.Level.PRO_CITY) {
                this.owner.callback.onSelected(this.owner.cityData.province, this.owner.cityData.city, new CityAction());
            } else {
                this.owner.callback.onSelected(this.owner.cityData.province, this.owner.cityData.city, this.owner.cityData.district);
            }
        } else {
            this.owner.callback.onSelected(new CityLevel1(), new CityLevel2(), new CityAction());
        }

        // Dismisses in every branch, and only after the callback has run.
        this.owner.dismiss();
    }
}
