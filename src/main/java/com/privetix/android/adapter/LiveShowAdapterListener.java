package com.privetix.android.adapter;

// SKELETON: compiling placeholder, replaced by its owner.
public interface LiveShowAdapterListener {
}
