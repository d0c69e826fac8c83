/*
 * Sets the fragment's repository field: create wraps a Provider, and each injectMembers call takes
 * one instance from it and writes that instance into the public orderRestaurantRepo field.
 */
package com.ralnotra.orderv2.fulfillmentSelector;

import com.ralnotra.utils.OrderRestaurantRepo;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class FulfillmentSelectorFragmentV2_MembersInjector implements MembersInjector<FulfillmentSelectorFragmentV2> {
  private final Provider<OrderRestaurantRepo> orderRestaurantRepoProvider;

  public FulfillmentSelectorFragmentV2_MembersInjector(
      Provider<OrderRestaurantRepo> orderRestaurantRepoProvider) {
    this.orderRestaurantRepoProvider = orderRestaurantRepoProvider;
  }

  public static MembersInjector<FulfillmentSelectorFragmentV2> create(
      Provider<OrderRestaurantRepo> orderRestaurantRepoProvider) {
    return new FulfillmentSelectorFragmentV2_MembersInjector(orderRestaurantRepoProvider);
  }

  @Override
  public void injectMembers(FulfillmentSelectorFragmentV2 instance) {
    // Each call asks the Provider again, so whether the same repository comes back depends on the
    // scope of its binding.
    injectOrderRestaurantRepo(instance, orderRestaurantRepoProvider.get());
  }

  @InjectedFieldSignature("com.ralnotra.orderv2.fulfillmentSelector.FulfillmentSelectorFragmentV2.orderRestaurantRepo")
  public static void injectOrderRestaurantRepo(FulfillmentSelectorFragmentV2 instance,
      OrderRestaurantRepo orderRestaurantRepo) {
    // This is a direct field write, which is why Dagger field injection needs the field to be
    // non-private.
    instance.orderRestaurantRepo = orderRestaurantRepo;
  }
}
