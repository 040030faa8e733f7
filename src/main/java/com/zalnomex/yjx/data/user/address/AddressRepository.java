package com.zalnomex.yjx.data.user.address;

import rx.Observable;

import java.util.List;

/**
 * Data access for the user's addresses, wrapping AddressApi.
 */
public interface AddressRepository {
    /**
     * 获取地址列表
     * @return 地址列表
     */
    Observable<List<Address>> getAddressList();

    /**
     * 保存地址，调用接口更新地址。
     * @param address 新增或更新后的地址
     * @return 保存的结构或最新数据
     */
    Observable<Address> saveAddress(Address address);

    /**
     * 获取默认地址
     * @return 默认地址
     */
    Observable<Address> getDefaultAddress();
}
