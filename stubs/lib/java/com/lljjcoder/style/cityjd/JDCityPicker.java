/*
 * Stand-in for the JD-style city picker (com.lljjcoder), which no registry serves.
 * Written from this app's callers only. showCityPicker() opens a dialog at the bottom of the
 * screen with a list: the user taps a province, then a city, then a district, and the listener's
 * onSelected gets all three; the tabs above the list go back to an earlier level; closing the
 * dialog without a pick calls onCancel. The areas are a few provinces built into this class.
 */
package com.lljjcoder.style.cityjd;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class JDCityPicker {

    /** Province / city / district code:name, one district per row. */
    private static final String[][] AREAS = {
            {"北京市", "北京市", "110101:东城区"}, {"北京市", "北京市", "110102:西城区"},
            {"北京市", "北京市", "110105:朝阳区"}, {"北京市", "北京市", "110108:海淀区"},
            {"上海市", "上海市", "310101:黄浦区"}, {"上海市", "上海市", "310104:徐汇区"},
            {"上海市", "上海市", "310115:浦东新区"},
            {"广东省", "广州市", "440104:越秀区"}, {"广东省", "广州市", "440106:天河区"},
            {"广东省", "深圳市", "440304:福田区"}, {"广东省", "深圳市", "440305:南山区"},
            {"浙江省", "杭州市", "330102:上城区"}, {"浙江省", "杭州市", "330106:西湖区"},
            {"浙江省", "宁波市", "330203:海曙区"},
            {"四川省", "成都市", "510104:锦江区"}, {"四川省", "成都市", "510107:武侯区"},
    };

    private Context context;
    private JDCityConfig config;
    private OnCityItemClickListener listener;

    public void init(Context context) {
        this.context = context;
    }

    public void setConfig(JDCityConfig config) {
        // The config is kept but never read, so the dialog always asks for province, city and
        // district, unlike the library, where a PRO_CITY show type ends the pick at the city.
        this.config = config;
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    public void showCityPicker() {
        if (context == null) {
            throw new IllegalStateException("init(context) must be called before showCityPicker");
        }
        new PickerDialog(context).show();
    }

    /** province -> city -> districts ("code:name") */
    private static Map<String, Map<String, List<String>>> tree() {
        Map<String, Map<String, List<String>>> tree = new LinkedHashMap<>();
        for (String[] row : AREAS) {
            Map<String, List<String>> cities = tree.get(row[0]);
            if (cities == null) {
                cities = new LinkedHashMap<>();
                tree.put(row[0], cities);
            }
            List<String> districts = cities.get(row[1]);
            if (districts == null) {
                districts = new ArrayList<>();
                cities.put(row[1], districts);
            }
            districts.add(row[2]);
        }
        return tree;
    }

    private final class PickerDialog extends Dialog {
        private final Map<String, Map<String, List<String>>> tree = tree();
        private final TextView[] tabs = new TextView[3];
        private final ListView list;
        private final List<String> shown = new ArrayList<>();
        private final ArrayAdapter<String> adapter;
        private String province;
        private String city;
        private int level;
        private boolean picked;

        PickerDialog(Context context) {
            super(context);
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            float density = context.getResources().getDisplayMetrics().density;
            int pad = (int) (12 * density);

            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setBackgroundColor(Color.WHITE);

            TextView title = new TextView(context);
            title.setText("所在地区");
            title.setGravity(Gravity.CENTER);
            title.setTypeface(Typeface.DEFAULT_BOLD);
            title.setPadding(pad, pad, pad, pad);
            root.addView(title);

            LinearLayout tabRow = new LinearLayout(context);
            tabRow.setOrientation(LinearLayout.HORIZONTAL);
            for (int i = 0; i < tabs.length; i++) {
                final int tabLevel = i;
                TextView tab = new TextView(context);
                tab.setPadding(pad, pad / 2, pad, pad / 2);
                tab.setOnClickListener(v -> {
                    if (tabLevel < level) {
                        showLevel(tabLevel);
                    }
                });
                tabs[i] = tab;
                tabRow.addView(tab);
            }
            root.addView(tabRow);

            list = new ListView(context);
            adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, shown);
            list.setAdapter(adapter);
            list.setOnItemClickListener((parent, view, position, id) -> onPick(shown.get(position)));
            root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

            setContentView(root);
            Window window = getWindow();
            if (window != null) {
                window.setGravity(Gravity.BOTTOM);
                int height = (int) (context.getResources().getDisplayMetrics().heightPixels * 0.6f);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height);
            }
            setCanceledOnTouchOutside(true);
            setOnDismissListener(d -> {
                if (!picked && listener != null) {
                    listener.onCancel();
                }
            });
            showLevel(0);
        }

        private void showLevel(int newLevel) {
            level = newLevel;
            shown.clear();
            if (level == 0) {
                shown.addAll(tree.keySet());
            } else if (level == 1) {
                shown.addAll(tree.get(province).keySet());
            } else {
                for (String district : tree.get(province).get(city)) {
                    shown.add(district.substring(district.indexOf(':') + 1));
                }
            }
            adapter.notifyDataSetChanged();
            String[] texts = {level > 0 ? province : "请选择", level > 1 ? city : "请选择", "请选择"};
            for (int i = 0; i < tabs.length; i++) {
                tabs[i].setText(texts[i]);
                tabs[i].setVisibility(i <= level ? TextView.VISIBLE : TextView.GONE);
                tabs[i].setTextColor(i == level ? Color.RED : Color.DKGRAY);
            }
        }

        private void onPick(String name) {
            if (level == 0) {
                province = name;
                showLevel(1);
            } else if (level == 1) {
                city = name;
                showLevel(2);
            } else {
                String code = "";
                for (String district : tree.get(province).get(city)) {
                    if (district.endsWith(":" + name)) {
                        code = district.substring(0, district.indexOf(':'));
                    }
                }
                picked = true;
                dismiss();
                if (listener != null) {
                    listener.onSelected(new ProvinceBean(province), new CityBean(city), new DistrictBean(code, name));
                }
            }
        }
    }
}
