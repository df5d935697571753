/*
 * Shows a province, city and district picker in a popup and keeps the three wheels linked.
 * loadCityData must run first: it parses a bundled JSON asset into mCardData, filling the
 * provinces array and maps keyed by province name, by province plus city name, and by province,
 * city and district name. initPopWindow then builds the views from that data. Each wheel change
 * goes through onChanged into updateCityWheel and updateDistrictWheel, which look up the next
 * level in those maps and record the current province, city and district on mCardData. One shared
 * instance holds all this state, so a later config or data load replaces it for every caller.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lljjcoder.style.citypickerview.R;
import com.lljjcoder.style.citypickerview.widget.wheel.OnWheelChangedListener;
import com.lljjcoder.style.citypickerview.widget.wheel.WheelView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import com.google.gson.Gson;

/**
 * 城市选择器，主要是显示地址数据并且输出选择的数据
 */
public class CityPicker implements CityPickerContract, OnWheelChangedListener {

    /**
     * Written once under the class lock in getInstance; volatile makes the fully built instance
     * visible to threads that skip the lock after the first null check.
     */
    public static volatile CityPicker sInstance;
    /**
     * Holds the parsed area data and the current province, city and district; each loadCityData
     * call replaces it as a whole.
     */
    public CardData mCardData;

    public PopupWindow mPopWindow;
    public View mContentView;

    public TextView tvProvince;
    public TextView tvCity;
    public TextView tvDistrict;
    public RelativeLayout rlContainer;

    public WheelView mWheelViewProvince; //省级别滚轮
    public WheelView mWheelViewCity;//市级别滚轮
    public WheelView mWheelViewDistrict;//区县级别滚轮
    public FetchCallback mCallback;//数据回调,相当于广播
    /**
     * 配置信息，方便设置属性
     */
    public AreaPickerConfig mConfig;

    /**
     * 获取实例
     */
    public static CityPicker getInstance() {
        // The outer test avoids locking once the instance exists; the inner test stops two threads
        // that both saw null from creating two instances.
        if (sInstance == null) {
            synchronized (CityPicker.class) {
                if (sInstance == null) {
                    sInstance = new CityPicker();
                }
            }
        }
        return sInstance;
    }

    /**
     * Builds the popup for config from the data loadCityData read: a bar with cancel, title and
     * confirm over the province, city and district wheels (the district wheel only for
     * PRO_CITY_DIS). Cancel reaches mCallback.onCancel, confirm hands the selection to
     * mCallback.onSelected; both close the popup. Without loaded provinces nothing is built.
     */
    public void initPopWindow(AreaPickerConfig config) {
        mConfig = config;
        if (mCardData == null || mCardData.provinces == null || mCardData.provinces.length == 0) {
            return;
        }
        Context context = config.context;
        // This is 16dp converted to pixels with the screen density, for example 48 px at density
        // 3.0; the bar's top and bottom padding get half of it.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so every
        // configured color must be a valid color string.
        root.setBackgroundColor(Color.parseColor(config.getBackgroundColor()));

        rlContainer = new RelativeLayout(context);
        rlContainer.setPadding(padding, padding / 2, padding, padding / 2);
        TextView cancel = new TextView(context);
        cancel.setText(config.getCancelText());
        cancel.setTextSize(config.getCancelTextSize());
        cancel.setTextColor(Color.parseColor(config.getTextColor()));
        cancel.setOnClickListener(new PresenterClickListener(this));
        RelativeLayout.LayoutParams cancelParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        cancelParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        rlContainer.addView(cancel, cancelParams);
        TextView title = new TextView(context);
        title.setText(config.getTitle());
        title.setTextColor(Color.parseColor(config.getContentColor()));
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        rlContainer.addView(title, titleParams);
        TextView confirm = new TextView(context);
        confirm.setText(config.getConfirmText());
        confirm.setTextSize(config.getConfirmTextSize());
        confirm.setTextColor(Color.parseColor(config.getConfirmColor()));
        confirm.setOnClickListener(new PurchaseClickListener(this));
        RelativeLayout.LayoutParams confirmParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        confirmParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        rlContainer.addView(confirm, confirmParams);
        root.addView(rlContainer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        mWheelViewProvince = new WheelView(context);
        mWheelViewCity = new WheelView(context);
        mWheelViewDistrict = new WheelView(context);
        // All three wheels exist and report to onChanged whatever the level, so the update methods
        // can use them without null checks; level only decides which are visible.
        for (WheelView wheel : new WheelView[]{mWheelViewProvince, mWheelViewCity, mWheelViewDistrict}) {
            wheel.setVisibleItems(config.visibleItemCount);
            wheel.addChangingListener(this);
            wheels.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        // Level PRO hides the city wheel; any other level shows it.
        mWheelViewCity.setVisibility(config.level == AreaPickerConfig.Level.PRO ? View.GONE : View.VISIBLE);
        // Only PRO_CITY_DIS shows the district wheel.
        mWheelViewDistrict.setVisibility(config.level == AreaPickerConfig.Level.PRO_CITY_DIS ? View.VISIBLE : View.GONE);
        root.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        AbstractWheelAdapter provinceAdapter = new ArrayWheelAdapter<>(context, mCardData.provinces);
        // If either the wheel color or the wheel text color still equals DEFAULT_WHEEL_COLOR, the
        // library item layout and text view are used; otherwise both config values are taken as
        // the item layout and text view ids.
        if (config.getWheelColor() == AreaPickerConfig.DEFAULT_WHEEL_COLOR
                || config.getWheelTextColor() == AreaPickerConfig.DEFAULT_WHEEL_COLOR) {
            provinceAdapter.itemResourceId = R.layout.item_city;
            provinceAdapter.itemTextResourceId = R.id.item_city_name_tv;
        } else {
            provinceAdapter.itemResourceId = config.getWheelColor();
            provinceAdapter.itemTextResourceId = config.getWheelTextColor();
        }
        mWheelViewProvince.setViewAdapter(provinceAdapter);
        // The first province whose name occurs in the configured default is selected.
        int provincePosition = 0;
        String defaultProvince = config.getDefaultProvince();
        if (!TextUtils.isEmpty(defaultProvince)) {
            for (int i = 0; i < mCardData.provinces.length; i++) {
                // Example: a default of "AB Street" matches a province named "AB"; if nothing
                // matches, position 0 stays selected.
                if (defaultProvince.contains(mCardData.provinces[i].getName())) {
                    provincePosition = i;
                    break;
                }
            }
        }
        mWheelViewProvince.setCurrentItem(provincePosition);
        // Called directly so the city and district wheels are filled for the initial province.
        updateCityWheel();

        mContentView = root;
        // The popup is created here but not shown; outside touches are enabled and a background
        // drawable is set so that a touch outside can close it.
        mPopWindow = new PopupWindow(root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopWindow.setFocusable(true);
        mPopWindow.setOutsideTouchable(true);
        mPopWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Dismissal is reported to PopupDismissListener, which receives this picker.
        mPopWindow.setOnDismissListener(new PopupDismissListener(this));
    }

    /**
     * popWindow消失方法
     */
    public void dismiss() {
        // Needs the popup that initPopWindow builds; before that call, or after it returned early
        // for lack of provinces, mPopWindow is null and this throws NullPointerException.
        if (mPopWindow.isShowing()) {
            mPopWindow.dismiss();
        }
    }

    /**
     * 供外部判断popWindow是否显示
     */
    public boolean isShowing() {
        // Has the same precondition as dismiss: mPopWindow must have been built.
        return mPopWindow.isShowing();
    }

    /**
     * 滚轮联动: a new province reloads its cities, a new city its districts.
     */
    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        if (wheel == mWheelViewProvince) {
            updateCityWheel();
        } else if (wheel == mWheelViewCity) {
            updateDistrictWheel();
        } else if (wheel == mWheelViewDistrict && mCardData != null && mCardData.currentProvince != null
                && mCardData.currentCity != null && mCardData.cityDistrictMap != null) {
            // Districts are keyed by the province name joined directly to the city name, the same
            // key loadCityData builds; an index past the end of the array leaves currentDistrict
            // unchanged.
            CityAction[] districts = mCardData.cityDistrictMap.get(mCardData.currentProvince.getName() + mCardData.currentCity.getName());
            if (districts != null && newValue < districts.length) mCardData.currentDistrict = districts[newValue];
        }
    }

    /**
     * 更新区县级别数据
     */
    public final void updateDistrictWheel() {
        // The city position is read before the map checks, and it indexes the array of the
        // province that updateCityWheel just stored.
        int positionCity = mWheelViewCity.getCurrentItem();
        if (mCardData.provinceCityMap == null) {
            return;
        }
        if (mCardData.cityDistrictMap == null) {
            return;
        }

        // At level PRO neither city nor district is updated; districts are loaded only at
        // PRO_CITY_DIS.
        if (mConfig.level == AreaPickerConfig.Level.PRO_CITY
                || mConfig.level == AreaPickerConfig.Level.PRO_CITY_DIS) {
            // currentProvince must already be set, as updateCityWheel does before calling here;
            // the city wheel adapter was built from this same array, so positions line up.
            CityLevel2 city = mCardData.provinceCityMap.get(mCardData.currentProvince.getName())[positionCity];
            mCardData.currentCity = city;
            if (mConfig.level == AreaPickerConfig.Level.PRO_CITY_DIS) {
                // With no district array for this key, the method returns early: the district
                // wheel keeps its old adapter and currentDistrict is left unchanged, though
                // currentCity has already moved.
                CityAction[] districts = mCardData.cityDistrictMap.get(mCardData.currentProvince.getName() + city.getName());
                if (null == districts) {
                    return;
                }

                //初始化查找的区县
                int districtPosition = -1;
                // -1 means no match; an empty default or an empty district array skips the search.
                if (!TextUtils.isEmpty(mConfig.getDefaultDistrict()) && districts.length > 0) {
                    for (int i = 0; i < districts.length; i++) {
                        if (mConfig.getDefaultDistrict().contains(districts[i].getName())) {
                            districtPosition = i;
                            break;
                        }
                    }
                }

                //加载区县信息
                AbstractWheelAdapter areaAdapter = new ArrayWheelAdapter<>(mConfig.context, districts);
                //是否设置了滚轮颜色属性
                if (mConfig.getWheelColor() == AreaPickerConfig.DEFAULT_WHEEL_COLOR
                        || mConfig.getWheelTextColor() == AreaPickerConfig.DEFAULT_WHEEL_COLOR) {
                    //没设置就用原来的样式
                    areaAdapter.itemResourceId = R.layout.item_city;
                    areaAdapter.itemTextResourceId = R.id.item_city_name_tv;
                } else {
                    //设置了就使用自定义的
                    areaAdapter.itemResourceId = mConfig.getWheelColor();
                    areaAdapter.itemTextResourceId = mConfig.getWheelTextColor();
                }
                mWheelViewDistrict.setViewAdapter(areaAdapter);

                CityAction area;
                // Without districtMap, the new adapter is set but the wheel position and
                // currentDistrict are left as they were.
                if (mCardData.districtMap == null) {
                    return;
                }
                if (-1 != districtPosition) {
                    mWheelViewDistrict.setCurrentItem(districtPosition);
                    area = districts[districtPosition];
                } else {
                    //滚动到第一个区县
                    mWheelViewDistrict.setCurrentItem(0);
                    // An empty district array leaves currentDistrict null.
                    if (districts.length > 0) {
                        area = districts[0];
                    } else {
                        area = null;
                    }
                }
                //更新默认区域
                mCardData.currentDistrict = area;
            }
        }

    }

    /**
     * 更新市级别选择
     */
    public final void updateCityWheel() {
        // Both are required: mCardData supplies the lists, and mConfig, set by initPopWindow,
        // supplies the context, the styling and the defaults.
        if (null == mCardData || null == mConfig) {
            return;
        }

        // The province wheel position indexes provinces directly, because its adapter was built
        // from that array.
        int positionProvince = mWheelViewProvince.getCurrentItem();
        CityLevel1 province = mCardData.provinces[positionProvince];
        // Stored before the map checks, so currentProvince follows the wheel even when no city
        // data exists.
        mCardData.currentProvince = province;
        if (mCardData.provinceCityMap == null) {
            return;
        }
        CityLevel2[] cities = mCardData.provinceCityMap.get(province.getName());
        if (cities == null) {
            return;
        }

        //初始化查找的城市
        int cityPosition = -1;
        // A null defaultCity counts as empty, so no city is searched for and the wheel goes to
        // position 0.
        if (!TextUtils.isEmpty(mConfig.defaultCity == null ? "" : mConfig.defaultCity) && cities.length > 0) {
            //遍历找到默认城市
            for (int i = 0; i < cities.length; i++) {
                String defaultCity = mConfig.defaultCity;
                if (defaultCity == null) {
                    defaultCity = "";
                }
                if (defaultCity.contains(cities[i].getName())) {
                    cityPosition = i;
                    break;
                }
            }
        }

        // The adapter is built from this province's cities, so city wheel positions index that
        // same array.
        AbstractWheelAdapter cityAdapter = new ArrayWheelAdapter<>(mConfig.context, cities);
        //是否设置了滚轮颜色属性
        if (mConfig.getWheelColor() == AreaPickerConfig.DEFAULT_WHEEL_COLOR
                || mConfig.getWheelTextColor() == AreaPickerConfig.DEFAULT_WHEEL_COLOR) {
            //没设置就用原来的样式
            cityAdapter.itemResourceId = R.layout.item_city;
            cityAdapter.itemTextResourceId = R.id.item_city_name_tv;
        } else {
            //设置了就使用自定义的
            cityAdapter.itemResourceId = mConfig.getWheelColor();
            cityAdapter.itemTextResourceId = mConfig.getWheelTextColor();
        }

        mWheelViewCity.setViewAdapter(cityAdapter);

        // The position set here is what updateDistrictWheel, called right after, reads to pick the
        // city, so it has to be set first.
        if (-1 != cityPosition) {
            //滚动到对应的城市
            mWheelViewCity.setCurrentItem(cityPosition);
        } else {
            //如果没有，回到第一个位置
            mWheelViewCity.setCurrentItem(0);
        }

        //联动刷新区县数据
        updateDistrictWheel();
    }

    public void loadCityData(Context context) {
        // Each call starts from a new CardData, which drops the previous maps and selection.
        mCardData = new CardData();
        //初始化数据
        if (null == mCardData || mCardData.provinceList.isEmpty()) {
            // The area data always comes from this file in the app assets.
            mCardData.jsonFileName = "simple_cities_pro_city_dis.json";
            //加载json文件并转换成实体类
            String JSONStr = mCardData.jsonFileName; //json文件名字
            StringBuilder buffer = new StringBuilder();
            try {
                AssetManager assetManager = context.getAssets();

                // Lines are joined without separators; JSON treats line breaks as whitespace and
                // its strings cannot contain raw newlines, so the parsed result does not change.
                // try-with-resources closes the reader.
                try (BufferedReader bufReader = new BufferedReader(
                        new InputStreamReader(
                                assetManager.open(JSONStr)))) {
                    String line;
                    while ((line = bufReader.readLine()) != null) {
                        buffer.append(line);
                    }
                }
            } catch (IOException e) {
                // A read failure is only printed, and parsing then runs on whatever text was read;
                // if no list results, the block below is skipped.
                e.printStackTrace();
            }
            String cityData = buffer.toString();
            // The element type comes from CityTypeToken, which lets Gson build typed province
            // objects for provinceList.
            Type type = new CityTypeToken(mCardData).getType();
            Gson cityJsonContext = new Gson();
            mCardData.provinceList = (ArrayList) cityJsonContext.fromJson(cityData, type);

            //初始化默认选中的省、市、区
            if (null != mCardData.provinceList && !mCardData.provinceList.isEmpty()) {
                mCardData.cityLists = new ArrayList<>(mCardData.provinceList.size());     //省-市数据
                mCardData.districtLists = new ArrayList<>(mCardData.provinceList.size());     //省-市-区数据

                //设置默认的地区数据
                if (null != mCardData.provinceList && !mCardData.provinceList.isEmpty()) {
                    // The defaults are the first province, its first city and that city's first
                    // district; a null or empty list leaves the deeper levels unset.
                    mCardData.currentProvince = mCardData.provinceList.get(0);
                    List<CityLevel2> cityList = mCardData.currentProvince.getCityList();
                    if (null != cityList && !cityList.isEmpty() && cityList.size() > 0) {
                        mCardData.currentCity = cityList.get(0);
                        List<CityAction> districtList = mCardData.currentCity.getCityList();
                        if (null != districtList && !districtList.isEmpty() && districtList.size() > 0) {
                            mCardData.currentDistrict = districtList.get(0);
                        }
                    }
                }

                mCardData.provinces = new CityLevel1[mCardData.provinceList.size()];

                for (int i = 0; i < mCardData.provinceList.size(); i++) {    // 遍历“省”
                    CityLevel1 provinceBean = mCardData.provinceList.get(i);
                    ArrayList<CityLevel2> cityList = provinceBean.getCityList(); //获取省份的城市
                    // cityLevels keeps the cities in JSON order, which matches positions on the
                    // city wheel.
                    CityLevel2[] cityLevels = new CityLevel2[cityList.size()];
                    for (int j = 0; j < cityList.size(); j++) {
                        cityLevels[j] = cityList.get(j);
                        //遍历省下面的所有城市的名字
                        List<CityAction> districtList = cityList.get(j).getCityList();
                        // A city with no district list gets no cityDistrictMap entry, and
                        // updateDistrictWheel treats that as nothing to show.
                        if (null == districtList) {
                            continue;
                        }
                        //将City下面的区保存，并存入到一个CityLevel2的区域中
                        CityAction[] districtLevels = new CityAction[districtList.size()];
                        for (int k = 0; k < districtList.size(); k++) {
                            //遍历获取City对应的所有区
                            CityAction districtModel = districtList.get(k);
                            // Example key: province "P", city "C" and district "D" give "PCD",
                            // with the names joined without a separator.
                            mCardData.districtMap.put(provinceBean.getName() + cityLevels[j].getName() + districtList.get(k).getName(), districtModel);
                            districtLevels[k] = districtModel;
                        }
                        //省份名+城市名称=对应的所有区
                        mCardData.cityDistrictMap.put(provinceBean.getName() + cityLevels[j].getName(), districtLevels);
                    }
                    // 省份名称 = 对应的所有城市
                    mCardData.provinceCityMap.put(provinceBean.getName(), cityLevels);
                    // 只添加了对应的城市
                    mCardData.cityLists.add(cityList);

                    // 添加省-市-区数据
                    ArrayList<ArrayList<CityAction>> cityList1 = new ArrayList<>(cityList.size());
                    // For each province, districtLists holds every city's district list in order,
                    // which may be null for a city that has none.
                    for (int i1 = 0; i1 < cityList.size(); i1++) {
                        cityList1.add(cityList.get(i1).getCityList());
                    }
                    mCardData.districtLists.add(cityList1);

                    mCardData.provinces[i] = provinceBean;
                }
            }
        }
    }
}
