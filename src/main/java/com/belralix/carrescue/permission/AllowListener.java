package com.belralix.carrescue.permission;

/**
 * Called with the permission's name once it is held, either already or after asking.
 */
public interface AllowListener {

    /*
    được đồng ý
    cấp quyền cho permisstion đấy
     */
    void onAllowListener(String permisstion);
}
