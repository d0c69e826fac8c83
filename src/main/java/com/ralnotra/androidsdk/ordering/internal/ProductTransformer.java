package com.ralnotra.androidsdk.ordering.internal;

import androidx.annotation.NonNull;

import com.ralnotra.androidsdk.core.logger.McDLog;
import com.ralnotra.androidsdk.core.persistence.util.PersistenceUtil;
import com.ralnotra.androidsdk.core.util.EmptyChecker;
import com.ralnotra.androidsdk.ordering.network.model.basket.CartProduct;
import com.ralnotra.androidsdk.ordering.network.model.catalog.Product;
import com.ralnotra.androidsdk.ordering.network.model.catalog.ProductNutrition;
import com.ralnotra.androidsdk.ordering.network.model.catalog.Recipe;
import com.ralnotra.androidsdk.ordering.network.model.catalog.RecipeItem;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposables;
import io.realm.RealmList;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Processor to transform a product to a cart product.
 */
public final class ProductTransformer extends Single<CartProduct> {

    /**
     * The product this Single converts; it is read only when a subscriber subscribes.
     */
    public final Product product;

    /**
     * Instantiates a new Product transformer.
     *
     * @param product the product
     */
    public ProductTransformer(Product product) {
        this.product = product;
    }

    /**
     * Builds the cart product synchronously on the subscribing thread, so each subscription builds
     * a new cart product tree. Any exception thrown while building is delivered to the observer
     * through onError instead of being thrown to the caller.
     */
    @Override
    public void subscribeActual(SingleObserver<? super CartProduct> observer) {
        observer.onSubscribe(Disposables.empty());
        try {
            // The elapsed nanoseconds are logged as microseconds, so a 2,500,000 ns conversion is
            // logged as 2500µs.
            long startNanos = System.nanoTime();
            McDLog.b("ProductTransformer", "Product to CartProduct transformation started " + startNanos);
            CartProduct cartProduct = createCartProduct(product);
            observer.onSuccess(cartProduct);
            McDLog.b("ProductTransformer", "Product to CartProduct completed in " + TimeUnit.NANOSECONDS
                    .toMicros(System.nanoTime() - startNanos) + "µs");
        } catch (Exception exception) {
            observer.onError(exception);
        }
    }

    /**
     * Disclaimer IDs are copied only when nutrition exists and has at least one ID; otherwise the
     * cart product keeps its own default. The meal flag is always set. Choices, components and
     * customizations are filled only when the product has a recipe.
     */
    @NonNull
    public static CartProduct createCartProduct(@NonNull Product product) {
        CartProduct cartProduct = new CartProduct();
        cartProduct.setProductCode(product.getId());
        cartProduct.setProduct(product);
        cartProduct.setSugarLevyAmount(product.getSugarLevyAmount());
        ProductNutrition nutrition = product.getNutrition();
        if (!EmptyChecker.isNull(nutrition) && EmptyChecker.isNotEmpty(nutrition.getDisclaimerIDs())) {
            cartProduct.setDisclaimerIDs(PersistenceUtil.getAsRealmIntegers(nutrition.getDisclaimerIDs()));
        }
        Recipe recipe = product.getRecipe();
        boolean isMeal = product.getProductType() == Product.Type.MEAL;
        cartProduct.setMeal(isMeal);
        if (recipe != null) {
            applyRecipe(product, cartProduct, recipe);
        }
        return cartProduct;
    }

    /**
     * Applies recipe to the given cart product.
     *
     * @param product     the product.
     * @param cartProduct the cart product.
     * @param recipe      the recipe.
     */
    public static void applyRecipe(@NonNull Product product, @NonNull CartProduct cartProduct, @NonNull Recipe recipe) {
        // Nested choices are built only when the recipe lists choices. They are taken from
        // product.getRecipe(), not from the recipe argument.
        if (EmptyChecker.isNotEmpty(recipe.getChoices())) {
            cartProduct.setChoices(buildChoices(product));
        }
        // CHOICE products get both ingredient components and customizations. MEAL products get
        // only components. Every other type gets only customizations.
        if (product.getProductType() == Product.Type.CHOICE) {
            applyIngredients(product, cartProduct, recipe);
            cartProduct.setCustomizations(buildCustomizations(product));
        } else if (product.getProductType() == Product.Type.MEAL) {
            applyIngredients(product, cartProduct, recipe);
        } else {
            cartProduct.setCustomizations(buildCustomizations(product));
        }
    }

    /**
     * Applies the recipe ingredients as components to the given cart product.
     *
     * @param product     the product.
     * @param cartProduct the cart product.
     * @param recipe      the recipe.
     */
    public static void applyIngredients(@NonNull Product product, @NonNull CartProduct cartProduct, @NonNull Recipe recipe) {
        // An empty or missing ingredient list leaves the cart product's components unchanged
        // rather than replacing them with an empty list.
        if (EmptyChecker.isNotEmpty(recipe.getIngredients())) {
            cartProduct.setComponents(buildIngredients(product));
        }
    }

    /**
     * Return a non null list of extra mandatory choices (nested cart products)
     *
     * @param product mandatory product with choices
     * @return list of choices
     */
    public static RealmList<CartProduct> buildChoices(Product product) {
        // Returns an empty list when the product has no recipe or its recipe lists no choices. Each
        // entry goes through fromRecipeItem, so its own recipe is applied recursively as well.
        RealmList<CartProduct> choices = new RealmList<>();
        Recipe recipe = product.getRecipe();
        if (recipe != null && recipe.getChoices() != null) {
            List<RecipeItem> recipeItems = recipe.getChoices();
            for (RecipeItem recipeItem : recipeItems) {
                final CartProduct component = fromRecipeItem(recipeItem, CartProduct.RecipeType.CHOICES);
                choices.add(component);
                //Marking choice as default
                String defaultSolution = recipeItem.getDefaultSolution();
                // An item without a default solution is still added, but with nothing preselected.
                if (EmptyChecker.isEmpty(defaultSolution)) {
                    continue;
                }
                // The default solution is matched against the ingredients of the choice item's own
                // product. If nothing matches, the choice is kept with no selection.
                Product choiceProduct = recipeItem.getProduct();
                if (choiceProduct == null || choiceProduct.getRecipe() == null) {
                    continue;
                }
                RecipeItem defaultRecipeItem = findChoiceByCode(defaultSolution, choiceProduct.getRecipe().getIngredients());
                if (defaultRecipeItem == null) {
                    continue;
                }
                //Apply default conditions.
                component.getSelectedChoices().add(fromRecipeItem(defaultRecipeItem, CartProduct.RecipeType.DEFAULT));
            }
        }
        return choices;
    }

    /**
     * Return a non null list of ingredient components (nested cart products)
     *
     * @param product product with ingredients
     * @return list of ingredient components
     */
    public static RealmList<CartProduct> buildIngredients(Product product) {
        // Returns an empty list when the product has no recipe. Components keep the recipe's
        // ingredient order.
        RealmList<CartProduct> components = new RealmList<>();
        Recipe recipe = product.getRecipe();
        if (recipe != null) {
            List<RecipeItem> recipeItems = recipe.getIngredients();
            for (RecipeItem recipeItem : recipeItems) {
                final CartProduct component = fromRecipeItem(recipeItem, CartProduct.RecipeType.INGREDIENTS);
                components.add(component);
                // The nested choices come from the ingredient's own product, not from the outer
                // product passed to this method.
                if (EmptyChecker.isNotEmpty(recipeItem.getDefaultSolution()) && recipeItem.getProduct() != null) {
                    component.setChoices(buildChoices(recipeItem.getProduct()));
                }
            }
        }
        return components;
    }

    /**
     * Return a non null list of customizations (ingredients, comments, extras)
     *
     * @param product customizable product
     * @return list of customizations
     */
    public static RealmList<CartProduct> buildCustomizations(Product product) {
        // Meals never carry customizations, so an empty list is returned for them.
        RealmList<CartProduct> extras = new RealmList<>();
        if (product.getProductType() == Product.Type.MEAL) {
            return extras;
        }
        // CHOICE products skip ingredients here because applyRecipe already adds them as
        // components. Entries are appended in the order ingredients, comments, extras.
        if (product.getProductType() != Product.Type.CHOICE) {
            final List<RecipeItem> ingredients = product.getRecipe().getIngredients();
            if (ingredients != null) {
                for (final RecipeItem item : ingredients) {
                    extras.add(fromRecipeItem(item, CartProduct.RecipeType.INGREDIENTS));
                }
            }
        }
        final List<RecipeItem> comments = product.getRecipe().getComments();
        if (comments != null) {
            for (final RecipeItem item : comments) {
                extras.add(fromRecipeItem(item, CartProduct.RecipeType.COMMENTS));
            }
        }
        final List<RecipeItem> sides = product.getRecipe().getExtras();
        if (sides != null) {
            for (final RecipeItem item : sides) {
                extras.add(fromRecipeItem(item, CartProduct.RecipeType.EXTRAS));
            }
        }
        return extras;
    }

    /**
     * Convert a recipe item to a cart product instance.
     *
     * @param recipeItem source recipe item
     * @param recipeType recipe type of the cart product
     * @return cart product instance
     */
    @NonNull
    public static CartProduct fromRecipeItem(@NonNull RecipeItem recipeItem, CartProduct.RecipeType recipeType) {
        // Quantity starts at the recipe's default quantity, so a fresh item compares equal to its
        // default.
        CartProduct cartProduct = new CartProduct();
        cartProduct.setQuantity(recipeItem.getDefaultQuantity());
        cartProduct.setDefaultQuantity(recipeItem.getDefaultQuantity());
        cartProduct.setProductCodeForReferencePrice(recipeItem.getReferencePriceProductCode());
        cartProduct.setRecipeType(recipeType);
        cartProduct.setProductCode(recipeItem.getProductCode());
        cartProduct.setMinQuantity(recipeItem.getMinQuantity());
        cartProduct.setMaxQuantity(recipeItem.getMaxQuantity());
        cartProduct.setCustomerFriendly(recipeItem.isCustomerFriendly());
        cartProduct.setCytIngredientGroup(recipeItem.getCytIngredientGroup());
        cartProduct.setCytIngredientType(recipeItem.getCytIngredientType());
        cartProduct.setDefaultSolution(recipeItem.getDefaultSolution());
        cartProduct.setCostInclusive(recipeItem.isCostInclusive());
        // Both thresholds are narrowed to int by the cast.
        cartProduct.setChargeThreshold((int) recipeItem.getChargeThreshold());
        cartProduct.setRefundThreshold((int) recipeItem.getRefundThreshold());
        // The nested product's recipe is applied recursively, so the cart product tree mirrors the
        // recipe tree. Without a product, the item keeps only the copied recipe fields and no
        // nested lists.
        if (recipeItem.getProduct() != null) {
            cartProduct.setProduct(recipeItem.getProduct());
            if (recipeItem.getProduct().getRecipe() != null) {
                applyRecipe(recipeItem.getProduct(),
                        cartProduct, recipeItem.getProduct().getRecipe());
            }
        } else {
            McDLog.e("ProductTransformer", "Product is null inside recipeItem.");
        }
        return cartProduct;
    }

    /**
     * Look up a choice by code.
     *
     * @param code    the code
     * @param choices the choices
     * @return the matching recipe item, or null when none matches
     */
    public static RecipeItem findChoiceByCode(String code, List<RecipeItem> choices) {
        // Returns null for a null or empty list, or when no item matches. The first match wins.
        if (EmptyChecker.isNotEmpty(choices)) {
            for (RecipeItem recipeItem : choices) {
                // The product code is compared as text and case is ignored. A null code never
                // matches, because equalsIgnoreCase(null) is false.
                if (String.valueOf(recipeItem.getProductCode()).equalsIgnoreCase(code)) {
                    return recipeItem;
                }
            }
        }
        return null;
    }
}
