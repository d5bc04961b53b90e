/*
 * Has no members and only carries the BindingBuildInfo annotation.
 */
package za.co.gartetia.flapp;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class DataBindingTriggerClass {
}
