/*
 * Works out which products, options and choice groups are out, using the outage codes from
 * OutageManagerRepo. Rich products are walked recursively through choice groups, sub choice
 * groups, defaults and customizations, and every id found goes into one map. A meal's own entry is
 * then overwritten from its first default and its choice groups. Light products get a similar walk
 * over choices, customizations and group options, and countOutages and anyOutage count the true
 * entries in that map. Each query reads the repo's codes again, so results follow whatever the
 * repo returns at call time.
 */
package com.ralnotra.domain.orders

import com.ralnotra.multiplatform.models.LightProduct
import com.ralnotra.multiplatform.models.OptionType
import com.ralnotra.multiplatform.models.RichChoiceGroup
import com.ralnotra.multiplatform.models.RichCustomization
import com.ralnotra.multiplatform.models.RichProduct

import java.util.HashMap

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class OutageDomainImpl @Inject constructor(
    private val outageRepo: OutageManagerRepo
) : OutageDomain {

    override fun isProductOutage(productId: Long): Boolean {
        // An id missing from the code map counts as not out.
        return outageRepo.getOutageProductCodes()[productId] == true
    }

    /**
     * Computes the outage status keyed by product, option and choice group id.
     * A meal is out if:
     * - its first default option is out, OR
     * - any of its choice groups is out
     */
    override fun buildOutageMap(product: RichProduct): HashMap<Long, Boolean> {
        val outageMap = hashMapOf<Long, Boolean>().also { map ->
            val dbOutage = getOutageProductCodes()
            product.collectOutageForRichProduct(dbOutage, map)
        }

        return outageMap
    }

    override fun getOutageProductCodes(): HashMap<Long, Boolean> = outageRepo.getOutageProductCodes()

    override fun areAllOutage(lightProducts: List<LightProduct>): Boolean {
        val outageMap = getOutageProductCodes()
        // Returns true for an empty list.
        return lightProducts.all { item ->
            outageMap[item.id] == true
        }
    }

    override fun anyOutage(products: List<LightProduct>): Boolean {
        // Builds a separate map for each product. A product counts if any id in its tree, itself
        // included, is marked out.
        return products.any { countOutages(it) > 0 }
    }

    /**
     * Collects outage status for a RichProduct and its choice groups.
     */
    private fun RichProduct.collectOutageForRichProduct(outageMap: HashMap<Long, Boolean>, productOutageMap: HashMap<Long, Boolean>,) {
        // Records the product's own code first. Non-meals keep this value, and the meal rule below
        // may overwrite it.
        productOutageMap[this.id] = outageMap[this.id] == true

        this.choiceGroup.forEach { choiceGroup ->
            choiceGroup.collectOutageForChoiceGroup(outageMap, productOutageMap)
        }

        this.customizations.forEach { customization ->
            customization.collectOutageForCustomization(outageMap, productOutageMap)
        }

        // Example: meal 10 is not in the codes, but the first default of its first choice group,
        // 900, is. Entry 10 becomes true. If 10 were in the codes and neither condition held, the
        // entry would be set to false.
        if (this.optionType == OptionType.Meal || this.optionType == OptionType.Meals) {
            productOutageMap[this.id] = (this.isFirstDefaultOutage(outageMap)
                    || this.choiceGroup.any { choiceGroup ->
                choiceGroup.isChoiceGroupOutage(productOutageMap)
            })
        }
    }

    /**
     * Collects outage status for a RichCustomization.
     */
    private fun RichCustomization.collectOutageForCustomization(outageMap: HashMap<Long, Boolean>, productOutageMap: HashMap<Long, Boolean>,) {
        productOutageMap[this.id] = outageMap[this.id] == true
    }

    /**
     * Collects outage status for a RichChoiceGroup.
     */
    private fun RichChoiceGroup.collectOutageForChoiceGroup(outageMap: HashMap<Long, Boolean>, productOutageMap: HashMap<Long, Boolean>,) {
        // A group with a null id gets no entry of its own, but its children are still walked.
        this.id?.let { id ->
            productOutageMap[id] = outageMap[id] == true
        }

        this.defaults.forEach { product ->
            productOutageMap.putAll(product?.let { buildOutageMap(it) } ?: emptyMap())
        }

        this.subChoiceGroup.forEach { subChoiceGroup ->
            subChoiceGroup.collectOutageForChoiceGroup(outageMap, productOutageMap)
        }

        this.products.forEach { product ->
            product.collectOutageForRichProduct(outageMap, productOutageMap)
        }
    }

    /**
     * get option and sub options outage map
     */
    fun buildLightOutageMap(product: LightProduct): HashMap<Long, Boolean> {
        val productOutageMap = hashMapOf<Long, Boolean>().also { map ->
            val dbOutage = getOutageProductCodes()
            product.collectOutageForLightProduct(dbOutage, map)
        }

        return productOutageMap
    }

    /**
     * Collects outage status for a LightProduct and its sub-options.
     */
    private fun LightProduct.collectOutageForLightProduct(
        outageMap: HashMap<Long, Boolean>,
        productOutageMap: HashMap<Long, Boolean>,
    ) {
        productOutageMap[this.id] = outageMap[this.id] == true
        // choices maps keys to lists of products, and each listed product is walked recursively
        // with the same two maps.
        this.choices?.keys?.forEach { key ->
            this.choices?.get(key)?.forEach { product ->
                product.collectOutageForLightProduct(outageMap, productOutageMap)
            }
        }

        this.customizations?.forEach { item ->
            item.collectOutageForLightProduct(outageMap, productOutageMap)
        }

        // Group options are bare ids, so they are recorded directly without recursion.
        this.groupOptions?.forEach { item ->
            productOutageMap[item] = outageMap[item] == true
        }
    }

    fun countOutages(product: LightProduct): Int {
        val outageMap = buildLightOutageMap(product)

        // Example: product 5 is not out, and its choices 900 and 901 are; the count is 2.
        val filteredMap = outageMap.filterValues { it }

        return filteredMap.size
    }

    /**
     * Checks whether all defaults, products and sub choice groups of this choice group are out.
     */
    private fun RichChoiceGroup.isChoiceGroupOutage(productOutageMap: HashMap<Long, Boolean>): Boolean {
        // An empty defaults list passes this check, and any null default fails it.
        val allDefaultsOutage = this.defaults.all { defaultProduct ->
            defaultProduct != null && productOutageMap[defaultProduct.id] == true
        }
        if (!allDefaultsOutage) {
            return false
        }

        // Reads the entries built earlier in productOutageMap, so these products must have been
        // walked before this runs.
        if (!this.products.all { product -> productOutageMap[product.id] == true }) {
            return false
        }

        // A group with no defaults, products or sub groups passes every check and counts as out.
        return this.subChoiceGroup.all { it.isChoiceGroupOutage(productOutageMap) }
    }

    // Check whether the first default of the first choice group is out
    private fun RichProduct.isFirstDefaultOutage(outageMap: HashMap<Long, Boolean>): Boolean {
        // Yields null when the first choice group or its defaults list is empty, and then the meal
        // is not out on this rule.
        val firstDefault = this.choiceGroup.firstOrNull()?.defaults?.firstOrNull()
        return firstDefault != null && outageMap[firstDefault.id] == true
    }
}
