/*
 * Turns a tapped street row into a CommunitySelectFragment carrying the street name and the
 * fragment's module code, and pushes it through the fragment's addFragment.
 */
package com.quarador.longhuabmt.fragment.community;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

class StreetItemClickListener implements AdapterView.OnItemClickListener {
    final StreetSelectFragment fragment;

    StreetItemClickListener(StreetSelectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Each streetList entry holds the street name under the "street" key.
        String street = fragment.streetList.get(position).get("street");
        CommunitySelectFragment communityFragment = new CommunitySelectFragment();
        Bundle bundle = new Bundle();
        bundle.putString("street", street);
        bundle.putString("moduleCode", fragment.moduleCode);
        communityFragment.setArguments(bundle);
        // Null is passed where the elderly allowance listeners in this package pass a second
        // class-name string.
        fragment.addFragment(communityFragment, "com.quarador.yishitong.fragment.CommunitySelectFragment", null);
    }
}
