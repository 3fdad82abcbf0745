package net.valvitec.mesh.web.api;

import io.reactivex.Observable;

import net.valvitec.mesh.web.response.productcategory.CategoryListResponse;
import net.valvitec.mesh.web.response.productcategory.CategoryVersionResponse;

import retrofit2.http.GET;

/**
 * 产品类型相关接口
 */
public interface ProductCategoryApi {

    // 查询产品类型列表
    @GET("api/rlmqu9t0/roletypes/list")
    Observable<CategoryListResponse> categoryList();

    // 查询产品类型版本号
    @GET("api/rlmqu9t0/roletypes/version")
    Observable<CategoryVersionResponse> categoryVersion();

}
