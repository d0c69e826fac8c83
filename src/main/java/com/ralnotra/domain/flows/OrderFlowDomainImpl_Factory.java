/*
 * Supplies OrderFlowDomainImpl objects under Dagger's Factory contract. get() reads the flow-state
 * saver, the user-data saver and the OrderRestaurantRepo provider in that order and passes the
 * values through newInstance to the constructor.
 */
package com.ralnotra.domain.flows;

import com.ralnotra.utils.OrderRestaurantRepo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class OrderFlowDomainImpl_Factory implements Factory<OrderFlowDomainImpl> {
  /**
   * All three providers must be assigned before get(). Each get() call reads every provider again
   * and builds a new OrderFlowDomainImpl.
   */
  public Provider<DataSaver<OrderFlowState>> orderFlowStateSaverProvider;

  public Provider<DataSaver<UserProvidedData>> userProvidedDataSaverProvider;

  public Provider<OrderRestaurantRepo> orderRestaurantRepoProvider;

  public static OrderFlowDomainImpl newInstance(
      DataSaver<OrderFlowState> orderFlowStateSaver,
      DataSaver<UserProvidedData> userProvidedDataSaver,
      OrderRestaurantRepo orderRestaurantRepo) {
    return new OrderFlowDomainImpl(orderFlowStateSaver, userProvidedDataSaver, orderRestaurantRepo);
  }

  @Override
  public OrderFlowDomainImpl get() {
    return newInstance(orderFlowStateSaverProvider.get(), userProvidedDataSaverProvider.get(), orderRestaurantRepoProvider.get());
  }
}
