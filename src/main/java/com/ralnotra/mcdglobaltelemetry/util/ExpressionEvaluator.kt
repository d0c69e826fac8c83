/*
 * Rebuilds a dotted expression from a list of names and hands it to CriteriaEvaluator, together
 * with the join point and return value. Any thrown error becomes a null result.
 */
package com.ralnotra.mcdglobaltelemetry.util

import com.ralnotra.mcdglobaltelemetry.criteriaevaluator.CriteriaEvaluator
import org.aspectj.lang.JoinPoint

class ExpressionEvaluator {

    companion object {

        fun evaluateExpression(expression: String, joinPoint: JoinPoint?, result: Any?): Any? {
            return try {
                CriteriaEvaluator.evaluate(expression, joinPoint, result)
            } catch (error: Throwable) {
                GTLog.e("Error evaluating : $expression")
                null
            }
        }

        fun getEvaluatedObject(objectHierarchy : ArrayList<String>, joinPoint: JoinPoint?, result: Any?) : Any? {
            var expression = ""
            // Joins the names with dots, so ["user","name"] becomes "user.name", and an empty list
            // gives an empty expression.
            val size = objectHierarchy.size - 1
            if (size >= 0) {
                for (index in 0..size) {
                    expression = "$expression${objectHierarchy[index]}"
                    expression = if (index < size) "$expression." else expression
                }
            }
            return evaluateExpression(expression, joinPoint, result)
        }
    }

}
