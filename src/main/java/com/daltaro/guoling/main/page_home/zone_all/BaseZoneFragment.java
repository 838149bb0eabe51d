/*
 * Abstract subclass of BaseXFragment that declares no members of its own.
 */
package com.daltaro.guoling.main.page_home.zone_all;

import com.daltaro.guoling.base.xxbase.BaseXFragment;

public abstract class BaseZoneFragment extends BaseXFragment {}
