package com.ralnotra.orderv2.fulfillmentSelector;

import com.ralnotra.utils.OrderRestaurantRepo;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class FulfillmentSelectorFragmentV2_MembersInjector implements MembersInjector<FulfillmentSelectorFragmentV2> {
  /**
   * Writes the repo straight into the public field. This happens in onAttach, before onViewCreated
   * passes the repo to the view models.
   */
  @InjectedFieldSignature("com.ralnotra.orderv2.fulfillmentSelector.FulfillmentSelectorFragmentV2.orderRestaurantRepo")
  public static void injectOrderRestaurantRepo(FulfillmentSelectorFragmentV2 instance,
      OrderRestaurantRepo orderRestaurantRepo) {
    instance.orderRestaurantRepo = orderRestaurantRepo;
  }
}
