/*
 * Builds the home screen: an advert carousel with a dot indicator, driven by AdViewpagerUtil,
 * above a two-column grid of recommended products. initData sets up the grid and then fires two
 * independent POST requests, one for advert pictures and one for recommended goods. Neither waits
 * for the other, so they can finish in either order. A successful advert response is turned into
 * full image URLs, and a tap on a slide opens MyWebViewActivity with that advert's link. Product
 * results go straight to HomeRecycleAdapter.
 */
package com.lanmerio.pethospital.page.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cazaea.sweetalert.SweetAlertDialog;
import com.lanmerio.pethospital.R;
import com.lanmerio.pethospital.adapter.HomeRecycleAdapter;
import com.lanmerio.pethospital.base.BaseFragment;
import com.lanmerio.pethospital.bean.BaseParamBean;
import com.lanmerio.pethospital.bean.ResBannerBean;
import com.lanmerio.pethospital.bean.ShopBean;
import com.lanmerio.pethospital.netutils.VolleyRequestUtil;
import com.lanmerio.pethospital.page.MyWebViewActivity;
import com.lanmerio.pethospital.widget.AdViewpagerUtil;
import com.lanmerio.pethospital.widget.ItemGridDecoration;
import com.fenrotor.lib_core.log.LogUtil;
import com.fenrotor.lib_core.utils.GsonUtil;
import com.fenrotor.lib_core.utils.Px2DipUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MainHomeFragment extends BaseFragment {

    @BindView(R.id.main_home_viewpager)
    public ViewPager main_home_viewpager;
    @BindView(R.id.main_home_ly_dots)
    public LinearLayout main_home_ly_dots;
    @BindView(R.id.main_home_rv)
    public RecyclerView main_home_rv;
    /**
     * Full image URLs for the current advert list, in the same order as getLstT_AdverPic, rebuilt
     * on each successful advert response.
     */
    private String[] urls;
    /**
     * A new carousel helper is created on every successful advert response rather than the
     * existing one being updated.
     */
    private AdViewpagerUtil adViewpagerUtil;
    private HomeRecycleAdapter adapter;

    @Override
    public void initData() {
        adapter = new HomeRecycleAdapter(getActivity());
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
        // The spacing is 2dp converted to pixels for the device density, so the gap between cells
        // looks the same on every screen density.
        main_home_rv.addItemDecoration(new ItemGridDecoration(getActivity(), Px2DipUtil.convertDIP2PX(getActivity(), 2), R.color.f0f4f7));
        main_home_rv.setLayoutManager(manager);
        // Stops the grid from taking part in nested scrolling, so it does not scroll on its own
        // within an enclosing scrolling parent.
        main_home_rv.setNestedScrollingEnabled(false);
        main_home_rv.setAdapter(adapter);


        // Both requests are sent one after the other from here, so the carousel and the grid fill
        // in independently as their responses arrive.
        getGuanggaoAction();
        getTuijianShop();
    }

    /**
     * 获取广告图
     */
    private void getGuanggaoAction() {
        Map<String, String> map = new HashMap<>();
        Map param = BaseParamBean.getParam(getActivity(), map);
        String getGuanggaoAction = "https://service.clinic.example/api/v1/HomePage/GetAdverPicList";
        LogUtil.i(TAG + "  接口地址", getGuanggaoAction);
        LogUtil.i(TAG + "  传递参数", GsonUtil.GsonString(param));
        VolleyRequestUtil.requestPost(getActivity(), getGuanggaoAction,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        stopLoading();
                        LogUtil.i(TAG, "获取轮播图接口返回：" + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // Same response contract as the other calls: code and msg must both be
                            // present, or the JSONException branch runs.
                            String code = jsonObject.getString("code");
                            String msg = jsonObject.getString("msg");
                            // A non-zero code shows msg as a short toast rather than a dialog, and
                            // the carousel stays unchanged.
                            if (code.equals("0")) {
                                ResBannerBean resBannerBean = GsonUtil.GsonToBean(response, ResBannerBean.class);
                                setBannerView(resBannerBean);
                            } else {
                                Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            showSweetDialog("登录失败，请稍后再试！", SweetAlertDialog.ERROR_TYPE);
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        stopLoading();
                        showSweetDialog("登录失败，请稍后再试！", SweetAlertDialog.ERROR_TYPE);
                        LogUtil.i(TAG, "登录失败数据：" + error.toString());
                    }
                }, param);
    }

    private void getTuijianShop() {
        Map<String, String> map = new HashMap<>();
        // Requests the first page, with up to 20 items.
        map.put("PageSize","20");
        map.put("PageIndex","1");
        Map param = BaseParamBean.getParam(getActivity(), map);
        String getGuanggaoAction = "https://service.clinic.example/api/v1/Commodity/GetCommodityRecommend";
        LogUtil.i(TAG + "  接口地址", getGuanggaoAction);
        LogUtil.i(TAG + "  传递参数", GsonUtil.GsonString(param));
        VolleyRequestUtil.requestPost(getActivity(), getGuanggaoAction,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        stopLoading();
                        LogUtil.i(TAG, "获取推荐商品接口返回：" + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String code = jsonObject.getString("code");
                            String msg = jsonObject.getString("msg");
                            if (code.equals("0")) {
                                ShopBean shopBean = GsonUtil.GsonToBean(response, ShopBean.class);
                                if (shopBean!=null) {
                                    // An empty result list leaves the adapter's current items in
                                    // place rather than clearing them.
                                    if (shopBean.getResult().size()>0) {
                                        adapter.setHomeRecycleData(shopBean.getResult());
                                    }
                                }
                            } else {
                                Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            showSweetDialog("获取推荐商品失败，请稍后再试！", SweetAlertDialog.ERROR_TYPE);
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        stopLoading();
                        showSweetDialog("获取推荐商品失败，请稍后再试！", SweetAlertDialog.ERROR_TYPE);
                        LogUtil.i(TAG, "获取推荐商品失败数据：" + error.toString());
                    }
                }, param);
    }

    /**
     * Does nothing when the bean or its picture list is null. Otherwise it builds one URL per
     * picture and binds them to the carousel; for example, two pictures give a urls array of
     * length 2.
     */
    private void setBannerView(final ResBannerBean resBannerBean) {
        if (resBannerBean != null) {
            if (resBannerBean.getResult().getLstT_AdverPic() != null) {
                String imagerServer = resBannerBean.getResult().getImagerServer();
                urls = new String[resBannerBean.getResult().getLstT_AdverPic().size()];
                for (int i = 0; i < resBannerBean.getResult().getLstT_AdverPic().size(); i++) {
                    // Joined with no separator, so imagerServer "X/" and picPath "a.jpg" give
                    // "X/a.jpg". Any slash between them must come from the server values.
                    urls[i] = imagerServer + resBannerBean.getResult().getLstT_AdverPic().get(i).getPicPath();
                }

                adViewpagerUtil = new AdViewpagerUtil(getActivity(), main_home_viewpager, main_home_ly_dots, 8, 4, urls);
                adViewpagerUtil.initVps();
                adViewpagerUtil.setOnAdItemClickListener(new AdViewpagerUtil.OnAdItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // The slide position is used directly as an index into the picture list,
                        // the same order urls was built in. A null link makes the tap do nothing.
                        String linkAddress = resBannerBean.getResult().getLstT_AdverPic().get(position).getLinkAddress();
                        if (linkAddress != null) {
                            Intent intent = new Intent(getActivity(), MyWebViewActivity.class);
                            // The link is passed to MyWebViewActivity under the extra key
                            // BANNERWEBVIEW.
                            intent.putExtra("BANNERWEBVIEW", linkAddress);
                            startActivity(intent);
                        }
                    }
                });
                adViewpagerUtil.setOnAdPageChangeListener(new AdViewpagerUtil.OnAdPageChangeListener() {
                    @Override
                    public void onPageScrolled(int arg0, float arg1, int arg2) {
                    }

                    @Override
                    public void onPageSelected(int position) {
                        position = position == 0 ? 1 : position;
                        if (position == urls.length + 1) {
                            int length = urls.length;
                        }
                    }

                    @Override
                    public void onPageScrollStateChanged(int arg0) {
                    }

                });
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mainhome;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
}
