package com.belralix.carrescue.permission;

/**
 * Called with the permission's name when the user refuses it, or when the request comes back
 * empty.
 */
public interface DeniedListener {

    // từ chối cấp quyền cho permisstion đấy
    void onDeniedListener(String permisstion);
}
