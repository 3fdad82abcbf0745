package net.valvitec.mesh.web.api;

import h.a.l_2;

import net.valvitec.mesh.web.response.productcategory.CategoryListResponse;
import net.valvitec.mesh.web.response.productcategory.CategoryVersionResponse;

import retrofit2.http.GET;

/**
 * 产品类型相关接口
 */
public interface ProductCategoryApi {

    // 查询产品类型列表
    @GET("api/rlmqu9t0/roletypes/list")
    l_2<CategoryListResponse> categoryList();

    // 查询产品类型版本号
    @GET("api/rlmqu9t0/roletypes/version")
    l_2<CategoryVersionResponse> categoryVersion();

}
