package com.ralnotra.mcdcoreapp.common.util;

import android.net.Uri;

import com.ralnotra.mcdcoreapp.common.ApplicationContext;

public class DatabaseUtil {

    /**
     * Thirteen entries are the nested contract URIs and seven are join-table paths appended
     * directly to the base URI, twenty in all. The array is filled once, when DatabaseUtil is
     * initialized.
     */
    private static Uri[] contentURIs = new Uri[]{Contract.Categories.CONTENT_URI,
            Contract.Facilities.CONTENT_URI,
            Contract.FeedBackTypes.CONTENT_URI,
            Contract.MenuTypes.CONTENT_URI,
            Contract.PaymentMethods.CONTENT_URI,
            Contract.Pods.CONTENT_URI,
            Contract.Promotions.CONTENT_URI,
            Contract.RecipeDimensions.CONTENT_URI,
            Contract.Products.CONTENT_URI,
            Contract.StoreCatalogs.CONTENT_URI,
            Contract.StoreProducts.CONTENT_URI,
            Contract.TenderTypes.CONTENT_URI,
            Contract.Ingredients.CONTENT_URI,
            Uri.withAppendedPath(Contract.CONTENT_URI, "products_choices"),
            Uri.withAppendedPath(Contract.CONTENT_URI, "products_extras"),
            Uri.withAppendedPath(Contract.CONTENT_URI, "products_ingredients"),
            Uri.withAppendedPath(Contract.CONTENT_URI, "store_product_category"),
            Uri.withAppendedPath(Contract.CONTENT_URI, "store_product_dimensions"),
            Uri.withAppendedPath(Contract.CONTENT_URI, "store_product_menu_types"),
            Uri.withAppendedPath(Contract.CONTENT_URI, "store_product_pods")};

    /**
     * Private so that the class serves only as a holder of static members.
     */
    private DatabaseUtil() {

    }

    public static class Contract {

        /**
         * Read once at class initialization. If the context is null here, getPackageName throws
         * and Contract fails to initialize, which also breaks every nested CONTENT_URI.
         */
        public static final String AUTHORITY = ApplicationContext.getContext().getPackageName()
                + ".authority";

        /**
         * Base URI shared by every nested contract class, so changing AUTHORITY changes all
         * derived URIs at once.
         */
        public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY);

        private Contract() {

        }

        public static final class Categories {
            public static final Uri CONTENT_URI = Uri.withAppendedPath(Contract.CONTENT_URI,
                    "categories");

            private Categories() {

            }
        }

        public static final class Facilities {
            public static final Uri CONTENT_URI = Uri.withAppendedPath(Contract.CONTENT_URI,
                    "facilities");

            private Facilities() {

            }

        }

        public static final class MenuTypes {
            public static final Uri CONTENT_URI = Uri.withAppendedPath(Contract.CONTENT_URI,
                    "menu_types");

            private MenuTypes() {

            }

        }

        public static final class PaymentMethods {
            public static final Uri CONTENT_URI = Uri.withAppendedPath(Contract.CONTENT_URI,
                    "payment_methods");

            private PaymentMethods() {

            }

        }

        /**
         * The path segment is the singular "feedback_type", not a form of the class name.
         */
        public static final class FeedBackTypes {
            public static final Uri CONTENT_URI = Uri.withAppendedPath(Contract.CONTENT_URI,
                    "feedback_type");

            private FeedBackTypes() {

            }

        }

        public static final class Pods {
            public static final Uri CONTENT_URI = Uri.withAppendedPath(Contract.CONTENT_URI,
                    "pods");

            private Pods() {

            }
        }

        /**
         * The path segment is "dimensions", without the "recipe" part of the class name.
         */
        public static final class RecipeDimensions {
            public static final Uri CONTENT_URI = Uri.withAppendedPath(Contract.CONTENT_URI,
                    "dimensions");

            private RecipeDimensions() {

            }
        }

        public static final class Ingredients {
            public static final Uri CONTENT_URI = Uri.withAppendedPath(Contract.CONTENT_URI,
                    "ingredients");

            private Ingredients() {

            }
        }

        public static final class Products {
            public static final Uri CONTENT_URI = Uri.withAppendedPath(Contract.CONTENT_URI,
                    "products");

            private Products() {

            }
        }

        public static final class Promotions {
            public static final Uri CONTENT_URI = Uri.withAppendedPath(Contract.CONTENT_URI,
                    "promotions");

            private Promotions() {

            }
        }

        public static final class TenderTypes {
            public static final Uri CONTENT_URI = Uri.withAppendedPath(Contract.CONTENT_URI,
                    "tender_types");

            private TenderTypes() {

            }

        }

        public static final class StoreCatalogs {
            public static final Uri CONTENT_URI = Uri.withAppendedPath(Contract.CONTENT_URI,
                    "store_catalogs");

            private StoreCatalogs() {

            }

        }

        /**
         * The path segment is the singular "store_product".
         */
        public static final class StoreProducts {
            public static final Uri CONTENT_URI = Uri.withAppendedPath(Contract.CONTENT_URI,
                    "store_product");

            private StoreProducts() {

            }

        }
    }

}
