/*
 * Helpers for choosing a goods specification. They find a spec value by id, list the values under
 * one spec name id, and match a combination of up to three value ids to its price entry. Null
 * lists and null elements are skipped rather than raising, and each search returns the first match
 * in list order.
 */
package app.helper;

import com.cyvovik.shop_qpmj.bean.GoodsSpecPriceBean;
import com.cyvovik.shop_qpmj.bean.GoodsSpecValueBean;

import java.util.ArrayList;
import java.util.List;

import util.Logger;
import util.StringUtils;

/**
 * 商品规格相关方法
 */
public class SpecUtils {

    /**
     * 获取规格值列表中查找指定规格值的索引
     */
    public static int indexOfSpecValue(GoodsSpecValueBean specValue,List<GoodsSpecValueBean> specValues){
        // Returns -1 when specValue, its id or the list is null, or when no element has an equal
        // id. Null elements and elements with null ids are skipped.
        int idx = -1;
        if(specValue == null || specValue.getId() == null || specValues == null) return idx;
        for(int i=0;i<specValues.size();i++){
            GoodsSpecValueBean temp = specValues.get(i);
            if(temp == null || temp.getId() == null) continue;
            if(specValue.getId().equals(temp.getId())){
                return i;
            }
        }
        return idx;
    }

    /**
     * 根据指定规格分类过滤规格值列表
     */
    public static List<GoodsSpecValueBean> filterBySpecName(String name,List<GoodsSpecValueBean> values){
        List<GoodsSpecValueBean> list = new ArrayList<>();
        // The name is compared with getSpecnameid, so callers pass a spec name id. An empty name
        // or a null list gives an empty list.
        if(StringUtils.isEmpty(name) || values == null) return list;
        for(GoodsSpecValueBean bean:values){
            if(bean == null || bean.getSpecnameid()==null) continue;
            if(bean.getSpecnameid().equals(name))
                list.add(bean);
        }
        return list;
    }

    /**
     * 根据规格分类获取该分类下规格值名称列表
     */
    public static List<String> getSpecNames(String name, List<GoodsSpecValueBean> values){
        List<String> specNames = new ArrayList<>();
        // Names come in the order of the filtered values. A value with a null name adds a null
        // entry.
        List<GoodsSpecValueBean> specList = filterBySpecName(name,values);
        for(GoodsSpecValueBean specBean:specList){
            specNames.add(specBean.getName());
        }
        return specNames;
    }

    /**
     * 根据规格值获取填写并查询规格
     */
    public static GoodsSpecPriceBean findSpecPrice(String specId1, String specId2, String specId3, List<GoodsSpecPriceBean> priceBeanList){
        GoodsSpecPriceBean specPrice = null;
        if(priceBeanList == null) return specPrice;
        for(GoodsSpecPriceBean specPriceBean:priceBeanList){
            if(specPriceBean == null) continue;
            Logger.debug("getSpecvalueid_first:"+specPriceBean.getSpecvalueid_first());
            // Each slot matches when both sides are empty or the ids are equal. The slots are
            // chained with &&, so a later slot is checked only after the earlier ones match. For
            // example, ids "a", "", "" match an entry with first "a" and empty second and third.
            // They do not match an entry whose second is "b". Null is returned when nothing
            // matches.
            boolean specId1Satisfied = (StringUtils.isEmpty(specId1) && StringUtils.isEmpty(specPriceBean.getSpecvalueid_first())) || specId1.equals(specPriceBean.getSpecvalueid_first());
            boolean specId2Satisfied = specId1Satisfied && ((StringUtils.isEmpty(specId2) && StringUtils.isEmpty(specPriceBean.getSpecvalueid_second())) || specId2.equals(specPriceBean.getSpecvalueid_second()));
            boolean specId3Satisfied = specId2Satisfied && ((StringUtils.isEmpty(specId3) && StringUtils.isEmpty(specPriceBean.getSpecvalueid_third())) || specId3.equals(specPriceBean.getSpecvalueid_third()));
            if(specId1Satisfied && specId2Satisfied && specId3Satisfied){
                specPrice = specPriceBean;
                break;
            }
        }
        return specPrice;
    }
}
