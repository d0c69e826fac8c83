package org.apache.groovy.parser.antlr4;

import groovyjarjarantlr4.v4.runtime.misc.NotNull;
import groovyjarjarantlr4.v4.runtime.tree.AbstractParseTreeVisitor;

/**
 * This class provides an empty implementation of {@link GroovyParserVisitor},
 * which can be extended to create a visitor which only needs to handle a subset
 * of the available methods.
 *
 * @param <Result> The return type of the visit operation. Use {@link Void} for
 * operations with no return type.
 */
public class GroovyParserBaseVisitor<Result> extends AbstractParseTreeVisitor<Result> implements GroovyParserVisitor<Result> {
    /**
     * {@inheritDoc}
     * <p/>
     * The default implementation returns the result of calling {@link #visitChildren}
     * on {@code ctx}.
     */
    @Override
    public Result visitVariableDeclarator(@NotNull GroovyParser.VariableDeclaratorContext ctx) {
        // visitChildren starts from defaultResult(), which is null unless overridden. It then
        // visits the children left to right and folds each child's value in with aggregateResult,
        // which by default keeps only the newest value. So a node with children a, b and c returns
        // c's result, and a node with no children returns null.
        return visitChildren(ctx);
    }
    /**
     * {@inheritDoc}
     * <p/>
     * The default implementation returns the result of calling {@link #visitChildren}
     * on {@code ctx}.
     */
    @Override
    public Result visitImportDeclaration(@NotNull GroovyParser.ImportDeclarationContext ctx) {
        // @NotNull is only an annotation and is not checked when this runs. A null ctx throws
        // NullPointerException from inside visitChildren instead of being rejected here.
        return visitChildren(ctx);
    }
    /**
     * {@inheritDoc}
     * <p/>
     * The default implementation returns the result of calling {@link #visitChildren}
     * on {@code ctx}.
     */
    @Override
    public Result visitExclusiveOrExprAlt(@NotNull GroovyParser.ExclusiveOrExprAltContext ctx) {
        return visitChildren(ctx);
    }
    /**
     * {@inheritDoc}
     * <p/>
     * The default implementation returns the result of calling {@link #visitChildren}
     * on {@code ctx}.
     */
    @Override
    public Result visitBooleanLiteralAlt(@NotNull GroovyParser.BooleanLiteralAltContext ctx) {
        // With Result bound to Void, every method here returns null, since Void has no other
        // value. The walk is then useful only for the side effects of the overrides.
        return visitChildren(ctx);
    }
    /**
     * {@inheritDoc}
     * <p/>
     * The default implementation returns the result of calling {@link #visitChildren}
     * on {@code ctx}.
     */
    @Override
    public Result visitAnnotationName(@NotNull GroovyParser.AnnotationNameContext ctx) {
        return visitChildren(ctx);
    }
    /**
     * {@inheritDoc}
     * <p/>
     * The default implementation returns the result of calling {@link #visitChildren}
     * on {@code ctx}.
     */
    @Override
    public Result visitTypeDeclaration(@NotNull GroovyParser.TypeDeclarationContext ctx) {
        // Every method in this class delegates to visitChildren. Overriding aggregateResult,
        // defaultResult or shouldVisitNextChild therefore changes the result of all of them at
        // once, not just this one.
        return visitChildren(ctx);
    }
    /**
     * {@inheritDoc}
     * <p/>
     * The default implementation returns the result of calling {@link #visitChildren}
     * on {@code ctx}.
     */
    @Override
    public Result visitStandardLambdaParameters(@NotNull GroovyParser.StandardLambdaParametersContext ctx) {
        return visitChildren(ctx);
    }
    /**
     * {@inheritDoc}
     * <p/>
     * The default implementation returns the result of calling {@link #visitChildren}
     * on {@code ctx}.
     */
    @Override
    public Result visitCommandExpression(@NotNull GroovyParser.CommandExpressionContext ctx) {
        return visitChildren(ctx);
    }
    /**
     * {@inheritDoc}
     * <p/>
     * The default implementation returns the result of calling {@link #visitChildren}
     * on {@code ctx}.
     */
    @Override
    public Result visitStringLiteralAlt(@NotNull GroovyParser.StringLiteralAltContext ctx) {
        return visitChildren(ctx);
    }
    /**
     * {@inheritDoc}
     * <p/>
     * The default implementation returns the result of calling {@link #visitChildren}
     * on {@code ctx}.
     */
    @Override
    public Result visitUnaryNotExprAlt(@NotNull GroovyParser.UnaryNotExprAltContext ctx) {
        return visitChildren(ctx);
    }
    /**
     * {@inheritDoc}
     * <p/>
     * The default implementation returns the result of calling {@link #visitChildren}
     * on {@code ctx}.
     */
    @Override
    public Result visitBlockStatement(@NotNull GroovyParser.BlockStatementContext ctx) {
        return visitChildren(ctx);
    }
    /**
     * {@inheritDoc}
     * <p/>
     * The default implementation returns the result of calling {@link #visitChildren}
     * on {@code ctx}.
     */
    @Override
    public Result visitLabeledStmtAlt(@NotNull GroovyParser.LabeledStmtAltContext ctx) {
        return visitChildren(ctx);
    }
    /**
     * {@inheritDoc}
     * <p/>
     * The default implementation returns the result of calling {@link #visitChildren}
     * on {@code ctx}.
     */
    @Override
    public Result visitParExpression(@NotNull GroovyParser.ParExpressionContext ctx) {
        return visitChildren(ctx);
    }
    /**
     * {@inheritDoc}
     * <p/>
     * The default implementation returns the result of calling {@link #visitChildren}
     * on {@code ctx}.
     */
    @Override
    public Result visitClosureOrLambdaExpressionPrmrAlt(@NotNull GroovyParser.ClosureOrLambdaExpressionPrmrAltContext ctx) {
        return visitChildren(ctx);
    }
    /**
     * {@inheritDoc}
     * <p/>
     * The default implementation returns the result of calling {@link #visitChildren}
     * on {@code ctx}.
     */
    @Override
    public Result visitCreatedName(@NotNull GroovyParser.CreatedNameContext ctx) {
        return visitChildren(ctx);
    }
    /**
     * {@inheritDoc}
     * <p/>
     * The default implementation returns the result of calling {@link #visitChildren}
     * on {@code ctx}.
     */
    @Override
    public Result visitLogicalOrExprAlt(@NotNull GroovyParser.LogicalOrExprAltContext ctx) {
        return visitChildren(ctx);
    }
    /**
     * {@inheritDoc}
     * <p/>
     * The default implementation returns the result of calling {@link #visitChildren}
     * on {@code ctx}.
     */
    @Override
    public Result visitExpressionListElement(@NotNull GroovyParser.ExpressionListElementContext ctx) {
        return visitChildren(ctx);
    }
    /**
     * {@inheritDoc}
     * <p/>
     * The default implementation returns the result of calling {@link #visitChildren}
     * on {@code ctx}.
     */
    @Override
    public Result visitClosure(@NotNull GroovyParser.ClosureContext ctx) {
        // Parameters and body are visited in one pass, with the body's value returned if it is the
        // last child. Scope handling for closure parameters follows the same before-and-after rule
        // as blocks.
        return visitChildren(ctx);
    }
    /**
     * {@inheritDoc}
     * <p/>
     * The default implementation returns the result of calling {@link #visitChildren}
     * on {@code ctx}.
     */
    @Override
    public Result visitAssertStatement(@NotNull GroovyParser.AssertStatementContext ctx) {
        return visitChildren(ctx);
    }
    /**
     * {@inheritDoc}
     * <p/>
     * The default implementation returns the result of calling {@link #visitChildren}
     * on {@code ctx}.
     */
    @Override
    public Result visitForControl(@NotNull GroovyParser.ForControlContext ctx) {
        return visitChildren(ctx);
    }
    /**
     * {@inheritDoc}
     * <p/>
     * The default implementation returns the result of calling {@link #visitChildren}
     * on {@code ctx}.
     */
    @Override
    public Result visitGstring(@NotNull GroovyParser.GstringContext ctx) {
        // Each part is visited in turn, but only the last part's value is returned. Building the
        // whole string needs an override that visits and joins every part.
        return visitChildren(ctx);
    }
    /**
     * {@inheritDoc}
     * <p/>
     * The default implementation returns the result of calling {@link #visitChildren}
     * on {@code ctx}.
     */
    @Override
    public Result visitAssertStmtAlt(@NotNull GroovyParser.AssertStmtAltContext ctx) {
        return visitChildren(ctx);
    }
    /**
     * {@inheritDoc}
     * <p/>
     * The default implementation returns the result of calling {@link #visitChildren}
     * on {@code ctx}.
     */
    @Override
    public Result visitArrayInitializer(@NotNull GroovyParser.ArrayInitializerContext ctx) {
        return visitChildren(ctx);
    }
    /**
     * {@inheritDoc}
     * <p/>
     * The default implementation returns the result of calling {@link #visitChildren}
     * on {@code ctx}.
     */
    @Override
    public Result visitMapPrmrAlt(@NotNull GroovyParser.MapPrmrAltContext ctx) {
        return visitChildren(ctx);
    }
    /**
     * {@inheritDoc}
     * <p/>
     * The default implementation returns the result of calling {@link #visitChildren}
     * on {@code ctx}.
     */
    @Override
    public Result visitFormalParameterList(@NotNull GroovyParser.FormalParameterListContext ctx) {
        // Parameters are visited left to right. A visitor that needs each parameter's position
        // must count them in an override, because the default keeps no index.
        return visitChildren(ctx);
    }
    /**
     * {@inheritDoc}
     * <p/>
     * The default implementation returns the result of calling {@link #visitChildren}
     * on {@code ctx}.
     */
    @Override
    public Result visitClassBodyDeclaration(@NotNull GroovyParser.ClassBodyDeclarationContext ctx) {
        return visitChildren(ctx);
    }
    /**
     * {@inheritDoc}
     * <p/>
     * The default implementation returns the result of calling {@link #visitChildren}
     * on {@code ctx}.
     */
    @Override
    public Result visitArguments(@NotNull GroovyParser.ArgumentsContext ctx) {
        return visitChildren(ctx);
    }
    /**
     * {@inheritDoc}
     * <p/>
     * The default implementation returns the result of calling {@link #visitChildren}
     * on {@code ctx}.
     */
    @Override
    public Result visitMap(@NotNull GroovyParser.MapContext ctx) {
        return visitChildren(ctx);
    }
    /**
     * {@inheritDoc}
     * <p/>
     * The default implementation returns the result of calling {@link #visitChildren}
     * on {@code ctx}.
     */
    @Override
    public Result visitNamedPropertyArgs(@NotNull GroovyParser.NamedPropertyArgsContext ctx) {
        return visitChildren(ctx);
    }
    /**
     * {@inheritDoc}
     * <p/>
     * The default implementation returns the result of calling {@link #visitChildren}
     * on {@code ctx}.
     */
    @Override
    public Result visitClassOrInterfaceType(@NotNull GroovyParser.ClassOrInterfaceTypeContext ctx) {
        return visitChildren(ctx);
    }
    /**
     * {@inheritDoc}
     * <p/>
     * The default implementation returns the result of calling {@link #visitChildren}
     * on {@code ctx}.
     */
    @Override
    public Result visitStringLiteral(@NotNull GroovyParser.StringLiteralContext ctx) {
        return visitChildren(ctx);
    }
    /**
     * {@inheritDoc}
     * <p/>
     * The default implementation returns the result of calling {@link #visitChildren}
     * on {@code ctx}.
     */
    @Override
    public Result visitElementValues(@NotNull GroovyParser.ElementValuesContext ctx) {
        return visitChildren(ctx);
    }
    /**
     * {@inheritDoc}
     * <p/>
     * The default implementation returns the result of calling {@link #visitChildren}
     * on {@code ctx}.
     */
    @Override
    public Result visitTypeParameter(@NotNull GroovyParser.TypeParameterContext ctx) {
        return visitChildren(ctx);
    }
    /**
     * {@inheritDoc}
     * <p/>
     * The default implementation returns the result of calling {@link #visitChildren}
     * on {@code ctx}.
     */
    @Override
    public Result visitModifier(@NotNull GroovyParser.ModifierContext ctx) {
        return visitChildren(ctx);
    }
    /**
     * {@inheritDoc}
     * <p/>
     * The default implementation returns the result of calling {@link #visitChildren}
     * on {@code ctx}.
     */
    @Override
    public Result visitCommandExprAlt(@NotNull GroovyParser.CommandExprAltContext ctx) {
        return visitChildren(ctx);
    }
    /**
     * {@inheritDoc}
     * <p/>
     * The default implementation returns the result of calling {@link #visitChildren}
     * on {@code ctx}.
     */
    @Override
    public Result visitForInit(@NotNull GroovyParser.ForInitContext ctx) {
        return visitChildren(ctx);
    }
    /**
     * {@inheritDoc}
     * <p/>
     * The default implementation returns the result of calling {@link #visitChildren}
     * on {@code ctx}.
     */
    @Override
    public Result visitMethodDeclaration(@NotNull GroovyParser.MethodDeclarationContext ctx) {
        // Children are visited in the order they appear in the tree. An override that needs a
        // later child first, such as the body before the header, must fetch that child and visit
        // it itself.
        return visitChildren(ctx);
    }
    /**
     * {@inheritDoc}
     * <p/>
     * The default implementation returns the result of calling {@link #visitChildren}
     * on {@code ctx}.
     */
    @Override
    public Result visitClassOrInterfaceModifiersOpt(@NotNull GroovyParser.ClassOrInterfaceModifiersOptContext ctx) {
        return visitChildren(ctx);
    }
    /**
     * {@inheritDoc}
     * <p/>
     * The default implementation returns the result of calling {@link #visitChildren}
     * on {@code ctx}.
     */
    @Override
    public Result visitStandardLambdaExpression(@NotNull GroovyParser.StandardLambdaExpressionContext ctx) {
        return visitChildren(ctx);
    }
    /**
     * {@inheritDoc}
     * <p/>
     * The default implementation returns the result of calling {@link #visitChildren}
     * on {@code ctx}.
     */
    @Override
    public Result visitReturnType(@NotNull GroovyParser.ReturnTypeContext ctx) {
        return visitChildren(ctx);
    }
    /**
     * {@inheritDoc}
     * <p/>
     * The default implementation returns the result of calling {@link #visitChildren}
     * on {@code ctx}.
     */
    @Override
    public Result visitRelationalExprAlt(@NotNull GroovyParser.RelationalExprAltContext ctx) {
        return visitChildren(ctx);
    }
    /**
     * {@inheritDoc}
     * <p/>
     * The default implementation returns the result of calling {@link #visitChildren}
     * on {@code ctx}.
     */
    @Override
    public Result visitFormalParameter(@NotNull GroovyParser.FormalParameterContext ctx) {
        return visitChildren(ctx);
    }
    /**
     * {@inheritDoc}
     * <p/>
     * The default implementation returns the result of calling {@link #visitChildren}
     * on {@code ctx}.
     */
    @Override
    public Result visitLocalVariableDeclarationStmtAlt(@NotNull GroovyParser.LocalVariableDeclarationStmtAltContext ctx) {
        return visitChildren(ctx);
    }
    /**
     * {@inheritDoc}
     * <p/>
     * The default implementation returns the result of calling {@link #visitChildren}
     * on {@code ctx}.
     */
    @Override
    public Result visitSwitchStatement(@NotNull GroovyParser.SwitchStatementContext ctx) {
        return visitChildren(ctx);
    }
    /**
     * {@inheritDoc}
     * <p/>
     * The default implementation returns the result of calling {@link #visitChildren}
     * on {@code ctx}.
     */
    @Override
    public Result visitMethodName(@NotNull GroovyParser.MethodNameContext ctx) {
        return visitChildren(ctx);
    }
    /**
     * {@inheritDoc}
     * <p/>
     * The default implementation returns the result of calling {@link #visitChildren}
     * on {@code ctx}.
     */
    @Override
    public Result visitVariableModifiersOpt(@NotNull GroovyParser.VariableModifiersOptContext ctx) {
        // If this node matched nothing and has no children, the loop in visitChildren never runs
        // and defaultResult() comes back, null by default. Callers of this method must accept
        // null.
        return visitChildren(ctx);
    }
    /**
     * {@inheritDoc}
     * <p/>
     * The default implementation returns the result of calling {@link #visitChildren}
     * on {@code ctx}.
     */
    @Override
    public Result visitPrimitiveType(@NotNull GroovyParser.PrimitiveTypeContext ctx) {
        return visitChildren(ctx);
    }
    /**
     * {@inheritDoc}
     * <p/>
     * The default implementation returns the result of calling {@link #visitChildren}
     * on {@code ctx}.
     */
    @Override
    public Result visitLoopStmtAlt(@NotNull GroovyParser.LoopStmtAltContext ctx) {
        return visitChildren(ctx);
    }
    /**
     * {@inheritDoc}
     * <p/>
     * The default implementation returns the result of calling {@link #visitChildren}
     * on {@code ctx}.
     */
    @Override
    public Result visitQualifiedNameElement(@NotNull GroovyParser.QualifiedNameElementContext ctx) {
        return visitChildren(ctx);
    }
    /**
     * {@inheritDoc}
     * <p/>
     * The default implementation returns the result of calling {@link #visitChildren}
     * on {@code ctx}.
     */
    @Override
    public Result visitBlockStatements(@NotNull GroovyParser.BlockStatementsContext ctx) {
        // visitChildren asks shouldVisitNextChild before each child, and the default always
        // answers yes, so every statement is visited. Overriding shouldVisitNextChild lets a walk
        // stop early, for example after a first match, without overriding this method.
        return visitChildren(ctx);
    }
    /**
     * {@inheritDoc}
     * <p/>
     * The default implementation returns the result of calling {@link #visitChildren}
     * on {@code ctx}.
     */
    @Override
    public Result visitPackageDeclaration(@NotNull GroovyParser.PackageDeclarationContext ctx) {
        return visitChildren(ctx);
    }
    /**
     * {@inheritDoc}
     * <p/>
     * The default implementation returns the result of calling {@link #visitChildren}
     * on {@code ctx}.
     */
    @Override
    public Result visitEnhancedArgumentListElement(@NotNull GroovyParser.EnhancedArgumentListElementContext ctx) {
        return visitChildren(ctx);
    }
    /**
     * {@inheritDoc}
     * <p/>
     * The default implementation returns the result of calling {@link #visitChildren}
     * on {@code ctx}.
     */
    @Override
    public Result visitBlockStatementsOpt(@NotNull GroovyParser.BlockStatementsOptContext ctx) {
        return visitChildren(ctx);
    }
    /**
     * {@inheritDoc}
     * <p/>
     * The default implementation returns the result of calling {@link #visitChildren}
     * on {@code ctx}.
     */
    @Override
    public Result visitBlock(@NotNull GroovyParser.BlockContext ctx) {
        // Children are visited inside the visitChildren call. An override that opens a scope, such
        // as for local names, must open it before that call and close it after, or names leak into
        // sibling blocks.
        return visitChildren(ctx);
    }
    /**
     * {@inheritDoc}
     * <p/>
     * The default implementation returns the result of calling {@link #visitChildren}
     * on {@code ctx}.
     */
    @Override
    public Result visitDoWhileStmtAlt(@NotNull GroovyParser.DoWhileStmtAltContext ctx) {
        return visitChildren(ctx);
    }
    /**
     * {@inheritDoc}
     * <p/>
     * The default implementation returns the result of calling {@link #visitChildren}
     * on {@code ctx}.
     */
    @Override
    public Result visitCreator(@NotNull GroovyParser.CreatorContext ctx) {
        return visitChildren(ctx);
    }
    /**
     * {@inheritDoc}
     * <p/>
     * The default implementation returns the result of calling {@link #visitChildren}
     * on {@code ctx}.
     */
    @Override
    public Result visitResource(@NotNull GroovyParser.ResourceContext ctx) {
        return visitChildren(ctx);
    }
    /**
     * {@inheritDoc}
     * <p/>
     * The default implementation returns the result of calling {@link #visitChildren}
     * on {@code ctx}.
     */
    @Override
    public Result visitVariableDeclaratorId(@NotNull GroovyParser.VariableDeclaratorIdContext ctx) {
        return visitChildren(ctx);
    }
    /**
     * {@inheritDoc}
     * <p/>
     * The default implementation returns the result of calling {@link #visitChildren}
     * on {@code ctx}.
     */
    @Override
    public Result visitTryCatchStmtAlt(@NotNull GroovyParser.TryCatchStmtAltContext ctx) {
        return visitChildren(ctx);
    }
    /**
     * {@inheritDoc}
     * <p/>
     * The default implementation returns the result of calling {@link #visitChildren}
     * on {@code ctx}.
     */
    @Override
    public Result visitMapEntry(@NotNull GroovyParser.MapEntryContext ctx) {
        return visitChildren(ctx);
    }
    /**
     * {@inheritDoc}
     * <p/>
     * The default implementation returns the result of calling {@link #visitChildren}
     * on {@code ctx}.
     */
    @Override
    public Result visitDynamicMemberName(@NotNull GroovyParser.DynamicMemberNameContext ctx) {
        return visitChildren(ctx);
    }
    /**
     * {@inheritDoc}
     * <p/>
     * The default implementation returns the result of calling {@link #visitChildren}
     * on {@code ctx}.
     */
    @Override
    public Result visitTypeArguments(@NotNull GroovyParser.TypeArgumentsContext ctx) {
        return visitChildren(ctx);
    }
    /**
     * {@inheritDoc}
     * <p/>
     * The default implementation returns the result of calling {@link #visitChildren}
     * on {@code ctx}.
     */
    @Override
    public Result visitSwitchLabel(@NotNull GroovyParser.SwitchLabelContext ctx) {
        return visitChildren(ctx);
    }
    /**
     * {@inheritDoc}
     * <p/>
     * The default implementation returns the result of calling {@link #visitChildren}
     * on {@code ctx}.
     */
    @Override
    public Result visitThisPrmrAlt(@NotNull GroovyParser.ThisPrmrAltContext ctx) {
        return visitChildren(ctx);
    }
    /**
     * {@inheritDoc}
     * <p/>
     * The default implementation returns the result of calling {@link #visitChildren}
     * on {@code ctx}.
     */
    @Override
    public Result visitVariableDeclaration(@NotNull GroovyParser.VariableDeclarationContext ctx) {
        return visitChildren(ctx);
    }
    /**
     * {@inheritDoc}
     * <p/>
     * The default implementation returns the result of calling {@link #visitChildren}
     * on {@code ctx}.
     */
    @Override
    public Result visitVariableInitializers(@NotNull GroovyParser.VariableInitializersContext ctx) {
        return visitChildren(ctx);
    }
    /**
     * {@inheritDoc}
     * <p/>
     * The default implementation returns the result of calling {@link #visitChildren}
     * on {@code ctx}.
     */
    @Override
    public Result visitIdentifier(@NotNull GroovyParser.IdentifierContext ctx) {
        return visitChildren(ctx);
    }
    /**
     * {@inheritDoc}
     * <p/>
     * The default implementation returns the result of calling {@link #visitChildren}
     * on {@code ctx}.
     */
    @Override
    public Result visitResourceList(@NotNull GroovyParser.ResourceListContext ctx) {
        return visitChildren(ctx);
    }
    /**
     * {@inheritDoc}
     * <p/>
     * The default implementation returns the result of calling {@link #visitChildren}
     * on {@code ctx}.
     */
    @Override
    public Result visitScriptStatement(@NotNull GroovyParser.ScriptStatementContext ctx) {
        return visitChildren(ctx);
    }
    /**
     * {@inheritDoc}
     * <p/>
     * The default implementation returns the result of calling {@link #visitChildren}
     * on {@code ctx}.
     */
    @Override
    public Result visitAndExprAlt(@NotNull GroovyParser.AndExprAltContext ctx) {
        return visitChildren(ctx);
    }
    /**
     * {@inheritDoc}
     * <p/>
     * The default implementation returns the result of calling {@link #visitChildren}
     * on {@code ctx}.
     */
    @Override
    public Result visitFinallyBlock(@NotNull GroovyParser.FinallyBlockContext ctx) {
        return visitChildren(ctx);
    }
    /**
     * {@inheritDoc}
     * <p/>
     * The default implementation returns the result of calling {@link #visitChildren}
     * on {@code ctx}.
     */
    @Override
    public Result visitTypeNamePair(@NotNull GroovyParser.TypeNamePairContext ctx) {
        return visitChildren(ctx);
    }
    /**
     * {@inheritDoc}
     * <p/>
     * The default implementation returns the result of calling {@link #visitChildren}
     * on {@code ctx}.
     */
    @Override
    public Result visitCastExprAlt(@NotNull GroovyParser.CastExprAltContext ctx) {
        return visitChildren(ctx);
    }
    /**
     * {@inheritDoc}
     * <p/>
     * The default implementation returns the result of calling {@link #visitChildren}
     * on {@code ctx}.
     */
    @Override
    public Result visitElementValuePair(@NotNull GroovyParser.ElementValuePairContext ctx) {
        return visitChildren(ctx);
    }
    /**
     * {@inheritDoc}
     * <p/>
     * The default implementation returns the result of calling {@link #visitChildren}
     * on {@code ctx}.
     */
    @Override
    public Result visitForUpdate(@NotNull GroovyParser.ForUpdateContext ctx) {
        return visitChildren(ctx);
    }
    /**
     * {@inheritDoc}
     * <p/>
     * The default implementation returns the result of calling {@link #visitChildren}
     * on {@code ctx}.
     */
    @Override
    public Result visitUnaryAddExprAlt(@NotNull GroovyParser.UnaryAddExprAltContext ctx) {
        return visitChildren(ctx);
    }
    /**
     * {@inheritDoc}
     * <p/>
     * The default implementation returns the result of calling {@link #visitChildren}
     * on {@code ctx}.
     */
    @Override
    public Result visitClassName(@NotNull GroovyParser.ClassNameContext ctx) {
        return visitChildren(ctx);
    }
    /**
     * {@inheritDoc}
     * <p/>
     * The default implementation returns the result of calling {@link #visitChildren}
     * on {@code ctx}.
     */
    @Override
    public Result visitAnonymousInnerClassDeclaration(@NotNull GroovyParser.AnonymousInnerClassDeclarationContext ctx) {
        return visitChildren(ctx);
    }
    /**
     * {@inheritDoc}
     * <p/>
     * The default implementation returns the result of calling {@link #visitChildren}
     * on {@code ctx}.
     */
    @Override
    public Result visitContinueStmtAlt(@NotNull GroovyParser.ContinueStmtAltContext ctx) {
        return visitChildren(ctx);
    }
    /**
     * {@inheritDoc}
     * <p/>
     * The default implementation returns the result of calling {@link #visitChildren}
     * on {@code ctx}.
     */
    @Override
    public Result visitResources(@NotNull GroovyParser.ResourcesContext ctx) {
        return visitChildren(ctx);
    }
    /**
     * {@inheritDoc}
     * <p/>
     * The default implementation returns the result of calling {@link #visitChildren}
     * on {@code ctx}.
     */
    @Override
    public Result visitSuperPrmrAlt(@NotNull GroovyParser.SuperPrmrAltContext ctx) {
        return visitChildren(ctx);
    }
    /**
     * {@inheritDoc}
     * <p/>
     * The default implementation returns the result of calling {@link #visitChildren}
     * on {@code ctx}.
     */
    @Override
    public Result visitBreakStatement(@NotNull GroovyParser.BreakStatementContext ctx) {
        return visitChildren(ctx);
    }
    /**
     * {@inheritDoc}
     * <p/>
     * The default implementation returns the result of calling {@link #visitChildren}
     * on {@code ctx}.
     */
    @Override
    public Result visitParenPrmrAlt(@NotNull GroovyParser.ParenPrmrAltContext ctx) {
        // Each nested node adds frames to the Java stack, because accept calls back into a visit
        // method that calls visitChildren again. Very deeply nested input can therefore end in
        // StackOverflowError.
        return visitChildren(ctx);
    }
    /**
     * {@inheritDoc}
     * <p/>
     * The default implementation returns the result of calling {@link #visitChildren}
     * on {@code ctx}.
     */
    @Override
    public Result visitEqualityExprAlt(@NotNull GroovyParser.EqualityExprAltContext ctx) {
        return visitChildren(ctx);
    }
    /**
     * {@inheritDoc}
     * <p/>
     * The default implementation returns the result of calling {@link #visitChildren}
     * on {@code ctx}.
     */
    @Override
    public Result visitTypeParameters(@NotNull GroovyParser.TypeParametersContext ctx) {
        return visitChildren(ctx);
    }
    /**
     * {@inheritDoc}
     * <p/>
     * The default implementation returns the result of calling {@link #visitChildren}
     * on {@code ctx}.
     */
    @Override
    public Result visitLocalVariableDeclaration(@NotNull GroovyParser.LocalVariableDeclarationContext ctx) {
        return visitChildren(ctx);
    }
    /**
     * {@inheritDoc}
     * <p/>
     * The default implementation returns the result of calling {@link #visitChildren}
     * on {@code ctx}.
     */
    @Override
    public Result visitQualifiedClassName(@NotNull GroovyParser.QualifiedClassNameContext ctx) {
        return visitChildren(ctx);
    }
    /**
     * {@inheritDoc}
     * <p/>
     * The default implementation returns the result of calling {@link #visitChildren}
     * on {@code ctx}.
     */
    @Override
    public Result visitScriptStatements(@NotNull GroovyParser.ScriptStatementsContext ctx) {
        return visitChildren(ctx);
    }
    /**
     * {@inheritDoc}
     * <p/>
     * The default implementation returns the result of calling {@link #visitChildren}
     * on {@code ctx}.
     */
    @Override
    public Result visitThisFormalParameter(@NotNull GroovyParser.ThisFormalParameterContext ctx) {
        return visitChildren(ctx);
    }
    /**
     * {@inheritDoc}
     * <p/>
     * The default implementation returns the result of calling {@link #visitChildren}
     * on {@code ctx}.
     */
    @Override
    public Result visitKeywords(@NotNull GroovyParser.KeywordsContext ctx) {
        return visitChildren(ctx);
    }
    /**
     * {@inheritDoc}
     * <p/>
     * The default implementation returns the result of calling {@link #visitChildren}
     * on {@code ctx}.
     */
    @Override
    public Result visitVariableDeclarators(@NotNull GroovyParser.VariableDeclaratorsContext ctx) {
        return visitChildren(ctx);
    }
    /**
     * {@inheritDoc}
     * <p/>
     * The default implementation returns the result of calling {@link #visitChildren}
     * on {@code ctx}.
     */
    @Override
    public Result visitEnhancedArgumentListInPar(@NotNull GroovyParser.EnhancedArgumentListInParContext ctx) {
        return visitChildren(ctx);
    }
    /**
     * {@inheritDoc}
     * <p/>
     * The default implementation returns the result of calling {@link #visitChildren}
     * on {@code ctx}.
     */
    @Override
    public Result visitSwitchBlockStatementGroup(@NotNull GroovyParser.SwitchBlockStatementGroupContext ctx) {
        return visitChildren(ctx);
    }
    /**
     * {@inheritDoc}
     * <p/>
     * The default implementation returns the result of calling {@link #visitChildren}
     * on {@code ctx}.
     */
    @Override
    public Result visitNonWildcardTypeArguments(@NotNull GroovyParser.NonWildcardTypeArgumentsContext ctx) {
        return visitChildren(ctx);
    }
    /**
     * {@inheritDoc}
     * <p/>
     * The default implementation returns the result of calling {@link #visitChildren}
     * on {@code ctx}.
     */
    @Override
    public Result visitForStmtAlt(@NotNull GroovyParser.ForStmtAltContext ctx) {
        return visitChildren(ctx);
    }
    /**
     * {@inheritDoc}
     * <p/>
     * The default implementation returns the result of calling {@link #visitChildren}
     * on {@code ctx}.
     */
    @Override
    public Result visitVariableNames(@NotNull GroovyParser.VariableNamesContext ctx) {
        return visitChildren(ctx);
    }
    /**
     * {@inheritDoc}
     * <p/>
     * The default implementation returns the result of calling {@link #visitChildren}
     * on {@code ctx}.
     */
    @Override
    public Result visitElementValuePairs(@NotNull GroovyParser.ElementValuePairsContext ctx) {
        return visitChildren(ctx);
    }
    /**
     * {@inheritDoc}
     * <p/>
     * The default implementation returns the result of calling {@link #visitChildren}
     * on {@code ctx}.
     */
    @Override
    public Result visitExpressionList(@NotNull GroovyParser.ExpressionListContext ctx) {
        // For a list node, the default aggregateResult drops the values of all elements except the
        // last. To collect every element, override this method and visit each child, or override
        // aggregateResult.
        return visitChildren(ctx);
    }
    /**
     * {@inheritDoc}
     * <p/>
     * The default implementation returns the result of calling {@link #visitChildren}
     * on {@code ctx}.
     */
    @Override
    public Result visitList(@NotNull GroovyParser.ListContext ctx) {
        // Only the last element's value survives the default walk. An empty list gives
        // defaultResult() if the node has no children of its own.
        return visitChildren(ctx);
    }
    /**
     * {@inheritDoc}
     * <p/>
     * The default implementation returns the result of calling {@link #visitChildren}
     * on {@code ctx}.
     */
    @Override
    public Result visitLiteralPrmrAlt(@NotNull GroovyParser.LiteralPrmrAltContext ctx) {
        return visitChildren(ctx);
    }
    /**
     * {@inheritDoc}
     * <p/>
     * The default implementation returns the result of calling {@link #visitChildren}
     * on {@code ctx}.
     */
    @Override
    public Result visitMapEntryLabel(@NotNull GroovyParser.MapEntryLabelContext ctx) {
        return visitChildren(ctx);
    }
    /**
     * {@inheritDoc}
     * <p/>
     * The default implementation returns the result of calling {@link #visitChildren}
     * on {@code ctx}.
     */
    @Override
    public Result visitLambdaBody(@NotNull GroovyParser.LambdaBodyContext ctx) {
        return visitChildren(ctx);
    }
    /**
     * {@inheritDoc}
     * <p/>
     * The default implementation returns the result of calling {@link #visitChildren}
     * on {@code ctx}.
     */
    @Override
    public Result visitGstringPrmrAlt(@NotNull GroovyParser.GstringPrmrAltContext ctx) {
        return visitChildren(ctx);
    }
    /**
     * {@inheritDoc}
     * <p/>
     * The default implementation returns the result of calling {@link #visitChildren}
     * on {@code ctx}.
     */
    @Override
    public Result visitElementValue(@NotNull GroovyParser.ElementValueContext ctx) {
        return visitChildren(ctx);
    }
    /**
     * {@inheritDoc}
     * <p/>
     * The default implementation returns the result of calling {@link #visitChildren}
     * on {@code ctx}.
     */
    @Override
    public Result visitDim(@NotNull GroovyParser.DimContext ctx) {
        return visitChildren(ctx);
    }
    /**
     * {@inheritDoc}
     * <p/>
     * The default implementation returns the result of calling {@link #visitChildren}
     * on {@code ctx}.
     */
    @Override
    public Result visitIntegerLiteralAlt(@NotNull GroovyParser.IntegerLiteralAltContext ctx) {
        // Token children are handled by visitTerminal, which returns defaultResult() unless
        // overridden. If the last child here is a token, this call yields null rather than any
        // value taken from the text.
        return visitChildren(ctx);
    }
    /**
     * {@inheritDoc}
     * <p/>
     * The default implementation returns the result of calling {@link #visitChildren}
     * on {@code ctx}.
     */
    @Override
    public Result visitBreakStmtAlt(@NotNull GroovyParser.BreakStmtAltContext ctx) {
        return visitChildren(ctx);
    }
    /**
     * {@inheritDoc}
     * <p/>
     * The default implementation returns the result of calling {@link #visitChildren}
     * on {@code ctx}.
     */
    @Override
    public Result visitRegexExprAlt(@NotNull GroovyParser.RegexExprAltContext ctx) {
        return visitChildren(ctx);
    }
    /**
     * {@inheritDoc}
     * <p/>
     * The default implementation returns the result of calling {@link #visitChildren}
     * on {@code ctx}.
     */
    @Override
    public Result visitPostfixExpression(@NotNull GroovyParser.PostfixExpressionContext ctx) {
        return visitChildren(ctx);
    }
    /**
     * {@inheritDoc}
     * <p/>
     * The default implementation returns the result of calling {@link #visitChildren}
     * on {@code ctx}.
     */
    @Override
    public Result visitQualifiedName(@NotNull GroovyParser.QualifiedNameContext ctx) {
        return visitChildren(ctx);
    }
    /**
     * {@inheritDoc}
     * <p/>
     * The default implementation returns the result of calling {@link #visitChildren}
     * on {@code ctx}.
     */
    @Override
    public Result visitClassOrInterfaceModifier(@NotNull GroovyParser.ClassOrInterfaceModifierContext ctx) {
        return visitChildren(ctx);
    }
    /**
     * {@inheritDoc}
     * <p/>
     * The default implementation returns the result of calling {@link #visitChildren}
     * on {@code ctx}.
     */
    @Override
    public Result visitTypeBound(@NotNull GroovyParser.TypeBoundContext ctx) {
        return visitChildren(ctx);
    }
    /**
     * {@inheritDoc}
     * <p/>
     * The default implementation returns the result of calling {@link #visitChildren}
     * on {@code ctx}.
     */
    @Override
    public Result visitContinueStatement(@NotNull GroovyParser.ContinueStatementContext ctx) {
        return visitChildren(ctx);
    }
    /**
     * {@inheritDoc}
     * <p/>
     * The default implementation returns the result of calling {@link #visitChildren}
     * on {@code ctx}.
     */
    @Override
    public Result visitNls(@NotNull GroovyParser.NlsContext ctx) {
        // This node is often the last child of its parent. Returning a non-null value from an
        // override here changes the parent's result, because the parent's default keeps the last
        // child's value.
        return visitChildren(ctx);
    }
    /**
     * {@inheritDoc}
     * <p/>
     * The default implementation returns the result of calling {@link #visitChildren}
     * on {@code ctx}.
     */
    @Override
    public Result visitIndexPropertyArgs(@NotNull GroovyParser.IndexPropertyArgsContext ctx) {
        return visitChildren(ctx);
    }
    /**
     * {@inheritDoc}
     * <p/>
     * The default implementation returns the result of calling {@link #visitChildren}
     * on {@code ctx}.
     */
    @Override
    public Result visitClosureOrLambdaExpression(@NotNull GroovyParser.ClosureOrLambdaExpressionContext ctx) {
        return visitChildren(ctx);
    }
    /**
     * {@inheritDoc}
     * <p/>
     * The default implementation returns the result of calling {@link #visitChildren}
     * on {@code ctx}.
     */
    @Override
    public Result visitEnumConstants(@NotNull GroovyParser.EnumConstantsContext ctx) {
        return visitChildren(ctx);
    }
    /**
     * {@inheritDoc}
     * <p/>
     * The default implementation returns the result of calling {@link #visitChildren}
     * on {@code ctx}.
     */
    @Override
    public Result visitEmptyDimsOpt(@NotNull GroovyParser.EmptyDimsOptContext ctx) {
        return visitChildren(ctx);
    }
    /**
     * {@inheritDoc}
     * <p/>
     * The default implementation returns the result of calling {@link #visitChildren}
     * on {@code ctx}.
     */
    @Override
    public Result visitMultipleAssignmentExprAlt(@NotNull GroovyParser.MultipleAssignmentExprAltContext ctx) {
        // Only the last child's value is returned. The targets and the assigned value are visited,
        // but their results are not paired up.
        return visitChildren(ctx);
    }
    /**
     * {@inheritDoc}
     * <p/>
     * The default implementation returns the result of calling {@link #visitChildren}
     * on {@code ctx}.
     */
    @Override
    public Result visitInclusiveOrExprAlt(@NotNull GroovyParser.InclusiveOrExprAltContext ctx) {
        return visitChildren(ctx);
    }
    /**
     * {@inheritDoc}
     * <p/>
     * The default implementation returns the result of calling {@link #visitChildren}
     * on {@code ctx}.
     */
    @Override
    public Result visitCommandArgument(@NotNull GroovyParser.CommandArgumentContext ctx) {
        return visitChildren(ctx);
    }
    /**
     * {@inheritDoc}
     * <p/>
     * The default implementation returns the result of calling {@link #visitChildren}
     * on {@code ctx}.
     */
    @Override
    public Result visitCatchType(@NotNull GroovyParser.CatchTypeContext ctx) {
        return visitChildren(ctx);
    }
    /**
     * {@inheritDoc}
     * <p/>
     * The default implementation returns the result of calling {@link #visitChildren}
     * on {@code ctx}.
     */
    @Override
    public Result visitEnumConstant(@NotNull GroovyParser.EnumConstantContext ctx) {
        return visitChildren(ctx);
    }
    /**
     * {@inheritDoc}
     * <p/>
     * The default implementation returns the result of calling {@link #visitChildren}
     * on {@code ctx}.
     */
    @Override
    public Result visitNewPrmrAlt(@NotNull GroovyParser.NewPrmrAltContext ctx) {
        return visitChildren(ctx);
    }
    /**
     * {@inheritDoc}
     * <p/>
     * The default implementation returns the result of calling {@link #visitChildren}
     * on {@code ctx}.
     */
    @Override
    public Result visitTypeList(@NotNull GroovyParser.TypeListContext ctx) {
        return visitChildren(ctx);
    }
    /**
     * {@inheritDoc}
     * <p/>
     * The default implementation returns the result of calling {@link #visitChildren}
     * on {@code ctx}.
     */
    @Override
    public Result visitIdentifierPrmrAlt(@NotNull GroovyParser.IdentifierPrmrAltContext ctx) {
        // This method runs only when every ancestor on the path lets the walk reach it. If a
        // parent is overridden without calling visitChildren, overrides here never fire for that
        // subtree.
        return visitChildren(ctx);
    }
    /**
     * {@inheritDoc}
     * <p/>
     * The default implementation returns the result of calling {@link #visitChildren}
     * on {@code ctx}.
     */
    @Override
    public Result visitSynchronizedStmtAlt(@NotNull GroovyParser.SynchronizedStmtAltContext ctx) {
        return visitChildren(ctx);
    }
    /**
     * {@inheritDoc}
     * <p/>
     * The default implementation returns the result of calling {@link #visitChildren}
     * on {@code ctx}.
     */
    @Override
    public Result visitGstringValue(@NotNull GroovyParser.GstringValueContext ctx) {
        return visitChildren(ctx);
    }
    /**
     * {@inheritDoc}
     * <p/>
     * The default implementation returns the result of calling {@link #visitChildren}
     * on {@code ctx}.
     */
    @Override
    public Result visitEmptyStmtAlt(@NotNull GroovyParser.EmptyStmtAltContext ctx) {
        return visitChildren(ctx);
    }
    /**
     * {@inheritDoc}
     * <p/>
     * The default implementation returns the result of calling {@link #visitChildren}
     * on {@code ctx}.
     */
    @Override
    public Result visitQualifiedClassNameList(@NotNull GroovyParser.QualifiedClassNameListContext ctx) {
        return visitChildren(ctx);
    }
    /**
     * {@inheritDoc}
     * <p/>
     * The default implementation returns the result of calling {@link #visitChildren}
     * on {@code ctx}.
     */
    @Override
    public Result visitMemberDeclaration(@NotNull GroovyParser.MemberDeclarationContext ctx) {
        return visitChildren(ctx);
    }
    /**
     * {@inheritDoc}
     * <p/>
     * The default implementation returns the result of calling {@link #visitChildren}
     * on {@code ctx}.
     */
    @Override
    public Result visitShiftExprAlt(@NotNull GroovyParser.ShiftExprAltContext ctx) {
        return visitChildren(ctx);
    }
    /**
     * {@inheritDoc}
     * <p/>
     * The default implementation returns the result of calling {@link #visitChildren}
     * on {@code ctx}.
     */
    @Override
    public Result visitClassBody(@NotNull GroovyParser.ClassBodyContext ctx) {
        // Members in the body are reached through this same call, so state set for the enclosing
        // class is still in place while they are visited. Restore that state after visitChildren
        // returns.
        return visitChildren(ctx);
    }
    /**
     * {@inheritDoc}
     * <p/>
     * The default implementation returns the result of calling {@link #visitChildren}
     * on {@code ctx}.
     */
    @Override
    public Result visitConditionalStatement(@NotNull GroovyParser.ConditionalStatementContext ctx) {
        return visitChildren(ctx);
    }
    /**
     * {@inheritDoc}
     * <p/>
     * The default implementation returns the result of calling {@link #visitChildren}
     * on {@code ctx}.
     */
    @Override
    public Result visitNullLiteralAlt(@NotNull GroovyParser.NullLiteralAltContext ctx) {
        // A null return here cannot be told apart from a subtree that produced nothing, because
        // defaultResult() is also null. A visitor that needs the difference must override
        // defaultResult or this method.
        return visitChildren(ctx);
    }
    /**
     * {@inheritDoc}
     * <p/>
     * The default implementation returns the result of calling {@link #visitChildren}
     * on {@code ctx}.
     */
    @Override
    public Result visitPathElement(@NotNull GroovyParser.PathElementContext ctx) {
        return visitChildren(ctx);
    }
    /**
     * {@inheritDoc}
     * <p/>
     * The default implementation returns the result of calling {@link #visitChildren}
     * on {@code ctx}.
     */
    @Override
    public Result visitEmptyDims(@NotNull GroovyParser.EmptyDimsContext ctx) {
        return visitChildren(ctx);
    }
    /**
     * {@inheritDoc}
     * <p/>
     * The default implementation returns the result of calling {@link #visitChildren}
     * on {@code ctx}.
     */
    @Override
    public Result visitQualifiedStandardClassName(@NotNull GroovyParser.QualifiedStandardClassNameContext ctx) {
        return visitChildren(ctx);
    }
    /**
     * {@inheritDoc}
     * <p/>
     * The default implementation returns the result of calling {@link #visitChildren}
     * on {@code ctx}.
     */
    @Override
    public Result visitPathExpression(@NotNull GroovyParser.PathExpressionContext ctx) {
        return visitChildren(ctx);
    }
    /**
     * {@inheritDoc}
     * <p/>
     * The default implementation returns the result of calling {@link #visitChildren}
     * on {@code ctx}.
     */
    @Override
    public Result visitFieldDeclaration(@NotNull GroovyParser.FieldDeclarationContext ctx) {
        return visitChildren(ctx);
    }
    /**
     * {@inheritDoc}
     * <p/>
     * The default implementation returns the result of calling {@link #visitChildren}
     * on {@code ctx}.
     */
    @Override
    public Result visitExpressionStmtAlt(@NotNull GroovyParser.ExpressionStmtAltContext ctx) {
        // This node's accept calls this method directly. Behaviour for this kind of statement
        // therefore belongs in an override of this method.
        return visitChildren(ctx);
    }
    /**
     * {@inheritDoc}
     * <p/>
     * The default implementation returns the result of calling {@link #visitChildren}
     * on {@code ctx}.
     */
    @Override
    public Result visitQualifiedNameElements(@NotNull GroovyParser.QualifiedNameElementsContext ctx) {
        return visitChildren(ctx);
    }
    /**
     * {@inheritDoc}
     * <p/>
     * The default implementation returns the result of calling {@link #visitChildren}
     * on {@code ctx}.
     */
    @Override
    public Result visitFloatingPointLiteralAlt(@NotNull GroovyParser.FloatingPointLiteralAltContext ctx) {
        return visitChildren(ctx);
    }
    /**
     * {@inheritDoc}
     * <p/>
     * The default implementation returns the result of calling {@link #visitChildren}
     * on {@code ctx}.
     */
    @Override
    public Result visitRparen(@NotNull GroovyParser.RparenContext ctx) {
        return visitChildren(ctx);
    }
    /**
     * {@inheritDoc}
     * <p/>
     * The default implementation returns the result of calling {@link #visitChildren}
     * on {@code ctx}.
     */
    @Override
    public Result visitMultiplicativeExprAlt(@NotNull GroovyParser.MultiplicativeExprAltContext ctx) {
        return visitChildren(ctx);
    }
    /**
     * {@inheritDoc}
     * <p/>
     * The default implementation returns the result of calling {@link #visitChildren}
     * on {@code ctx}.
     */
    @Override
    public Result visitSep(@NotNull GroovyParser.SepContext ctx) {
        // The same applies here: whatever this returns can become its parent's result when it is
        // the parent's last child.
        return visitChildren(ctx);
    }
    /**
     * {@inheritDoc}
     * <p/>
     * The default implementation returns the result of calling {@link #visitChildren}
     * on {@code ctx}.
     */
    @Override
    public Result visitAnnotatedQualifiedClassName(@NotNull GroovyParser.AnnotatedQualifiedClassNameContext ctx) {
        return visitChildren(ctx);
    }
    /**
     * {@inheritDoc}
     * <p/>
     * The default implementation returns the result of calling {@link #visitChildren}
     * on {@code ctx}.
     */
    @Override
    public Result visitCompilationUnit(@NotNull GroovyParser.CompilationUnitContext ctx) {
        // Calling visit on the root lands here. With no overrides the whole tree is walked and the
        // value of the last node reached is returned. An override that returns without calling
        // visitChildren or super stops the walk at this node, so nothing below it is visited
        // unless the override walks the children itself.
        return visitChildren(ctx);
    }
    /**
     * {@inheritDoc}
     * <p/>
     * The default implementation returns the result of calling {@link #visitChildren}
     * on {@code ctx}.
     */
    @Override
    public Result visitConditionalStmtAlt(@NotNull GroovyParser.ConditionalStmtAltContext ctx) {
        return visitChildren(ctx);
    }
    /**
     * {@inheritDoc}
     * <p/>
     * The default implementation returns the result of calling {@link #visitChildren}
     * on {@code ctx}.
     */
    @Override
    public Result visitVariableInitializer(@NotNull GroovyParser.VariableInitializerContext ctx) {
        return visitChildren(ctx);
    }
    /**
     * {@inheritDoc}
     * <p/>
     * The default implementation returns the result of calling {@link #visitChildren}
     * on {@code ctx}.
     */
    @Override
    public Result visitPowerExprAlt(@NotNull GroovyParser.PowerExprAltContext ctx) {
        return visitChildren(ctx);
    }
    /**
     * {@inheritDoc}
     * <p/>
     * The default implementation returns the result of calling {@link #visitChildren}
     * on {@code ctx}.
     */
    @Override
    public Result visitBuiltInType(@NotNull GroovyParser.BuiltInTypeContext ctx) {
        return visitChildren(ctx);
    }
    /**
     * {@inheritDoc}
     * <p/>
     * The default implementation returns the result of calling {@link #visitChildren}
     * on {@code ctx}.
     */
    @Override
    public Result visitBlockStmtAlt(@NotNull GroovyParser.BlockStmtAltContext ctx) {
        return visitChildren(ctx);
    }
    /**
     * {@inheritDoc}
     * <p/>
     * The default implementation returns the result of calling {@link #visitChildren}
     * on {@code ctx}.
     */
    @Override
    public Result visitAssignmentExprAlt(@NotNull GroovyParser.AssignmentExprAltContext ctx) {
        return visitChildren(ctx);
    }
    /**
     * {@inheritDoc}
     * <p/>
     * The default implementation returns the result of calling {@link #visitChildren}
     * on {@code ctx}.
     */
    @Override
    public Result visitTypeArgument(@NotNull GroovyParser.TypeArgumentContext ctx) {
        return visitChildren(ctx);
    }
    /**
     * {@inheritDoc}
     * <p/>
     * The default implementation returns the result of calling {@link #visitChildren}
     * on {@code ctx}.
     */
    @Override
    public Result visitTryCatchStatement(@NotNull GroovyParser.TryCatchStatementContext ctx) {
        // visitChildren catches nothing. If an override of any nested node throws, the exception
        // leaves the whole walk and the remaining siblings are not visited.
        return visitChildren(ctx);
    }
    /**
     * {@inheritDoc}
     * <p/>
     * The default implementation returns the result of calling {@link #visitChildren}
     * on {@code ctx}.
     */
    @Override
    public Result visitCastParExpression(@NotNull GroovyParser.CastParExpressionContext ctx) {
        return visitChildren(ctx);
    }
    /**
     * {@inheritDoc}
     * <p/>
     * The default implementation returns the result of calling {@link #visitChildren}
     * on {@code ctx}.
     */
    @Override
    public Result visitClassicalForControl(@NotNull GroovyParser.ClassicalForControlContext ctx) {
        return visitChildren(ctx);
    }
    /**
     * {@inheritDoc}
     * <p/>
     * The default implementation returns the result of calling {@link #visitChildren}
     * on {@code ctx}.
     */
    @Override
    public Result visitMapEntryList(@NotNull GroovyParser.MapEntryListContext ctx) {
        // Entries are visited in order and duplicates are not checked here. Each entry is simply
        // visited, and only the last value is kept by default.
        return visitChildren(ctx);
    }
    /**
     * {@inheritDoc}
     * <p/>
     * The default implementation returns the result of calling {@link #visitChildren}
     * on {@code ctx}.
     */
    @Override
    public Result visitIfElseStatement(@NotNull GroovyParser.IfElseStatementContext ctx) {
        return visitChildren(ctx);
    }
    /**
     * {@inheritDoc}
     * <p/>
     * The default implementation returns the result of calling {@link #visitChildren}
     * on {@code ctx}.
     */
    @Override
    public Result visitCatchClause(@NotNull GroovyParser.CatchClauseContext ctx) {
        return visitChildren(ctx);
    }
    /**
     * {@inheritDoc}
     * <p/>
     * The default implementation returns the result of calling {@link #visitChildren}
     * on {@code ctx}.
     */
    @Override
    public Result visitElementValueArrayInitializer(@NotNull GroovyParser.ElementValueArrayInitializerContext ctx) {
        return visitChildren(ctx);
    }
    /**
     * {@inheritDoc}
     * <p/>
     * The default implementation returns the result of calling {@link #visitChildren}
     * on {@code ctx}.
     */
    @Override
    public Result visitModifiers(@NotNull GroovyParser.ModifiersContext ctx) {
        return visitChildren(ctx);
    }
    /**
     * {@inheritDoc}
     * <p/>
     * The default implementation returns the result of calling {@link #visitChildren}
     * on {@code ctx}.
     */
    @Override
    public Result visitAnnotationsOpt(@NotNull GroovyParser.AnnotationsOptContext ctx) {
        // Same rule as the other optional nodes: with no children the result is defaultResult(),
        // not an empty collection.
        return visitChildren(ctx);
    }
    /**
     * {@inheritDoc}
     * <p/>
     * The default implementation returns the result of calling {@link #visitChildren}
     * on {@code ctx}.
     */
    @Override
    public Result visitClassDeclaration(@NotNull GroovyParser.ClassDeclarationContext ctx) {
        // A nested class declaration is visited within its outer class's call. State kept in
        // fields must be saved and restored around visitChildren, or the inner class overwrites
        // the outer one's.
        return visitChildren(ctx);
    }
    /**
     * {@inheritDoc}
     * <p/>
     * The default implementation returns the result of calling {@link #visitChildren}
     * on {@code ctx}.
     */
    @Override
    public Result visitTypeNamePairs(@NotNull GroovyParser.TypeNamePairsContext ctx) {
        return visitChildren(ctx);
    }
    /**
     * {@inheritDoc}
     * <p/>
     * The default implementation returns the result of calling {@link #visitChildren}
     * on {@code ctx}.
     */
    @Override
    public Result visitMethodBody(@NotNull GroovyParser.MethodBodyContext ctx) {
        return visitChildren(ctx);
    }
    /**
     * {@inheritDoc}
     * <p/>
     * The default implementation returns the result of calling {@link #visitChildren}
     * on {@code ctx}.
     */
    @Override
    public Result visitEnhancedStatementExpression(@NotNull GroovyParser.EnhancedStatementExpressionContext ctx) {
        return visitChildren(ctx);
    }
    /**
     * {@inheritDoc}
     * <p/>
     * The default implementation returns the result of calling {@link #visitChildren}
     * on {@code ctx}.
     */
    @Override
    public Result visitConditionalExprAlt(@NotNull GroovyParser.ConditionalExprAltContext ctx) {
        return visitChildren(ctx);
    }
    /**
     * {@inheritDoc}
     * <p/>
     * The default implementation returns the result of calling {@link #visitChildren}
     * on {@code ctx}.
     */
    @Override
    public Result visitClassOrInterfaceModifiers(@NotNull GroovyParser.ClassOrInterfaceModifiersContext ctx) {
        return visitChildren(ctx);
    }
    /**
     * {@inheritDoc}
     * <p/>
     * The default implementation returns the result of calling {@link #visitChildren}
     * on {@code ctx}.
     */
    @Override
    public Result visitReturnStmtAlt(@NotNull GroovyParser.ReturnStmtAltContext ctx) {
        return visitChildren(ctx);
    }
    /**
     * {@inheritDoc}
     * <p/>
     * The default implementation returns the result of calling {@link #visitChildren}
     * on {@code ctx}.
     */
    @Override
    public Result visitVariableModifiers(@NotNull GroovyParser.VariableModifiersContext ctx) {
        return visitChildren(ctx);
    }
    /**
     * {@inheritDoc}
     * <p/>
     * The default implementation returns the result of calling {@link #visitChildren}
     * on {@code ctx}.
     */
    @Override
    public Result visitExpressionInPar(@NotNull GroovyParser.ExpressionInParContext ctx) {
        return visitChildren(ctx);
    }
    /**
     * {@inheritDoc}
     * <p/>
     * The default implementation returns the result of calling {@link #visitChildren}
     * on {@code ctx}.
     */
    @Override
    public Result visitTypeArgumentsOrDiamond(@NotNull GroovyParser.TypeArgumentsOrDiamondContext ctx) {
        return visitChildren(ctx);
    }
    /**
     * {@inheritDoc}
     * <p/>
     * The default implementation returns the result of calling {@link #visitChildren}
     * on {@code ctx}.
     */
    @Override
    public Result visitAnnotation(@NotNull GroovyParser.AnnotationContext ctx) {
        return visitChildren(ctx);
    }
    /**
     * {@inheritDoc}
     * <p/>
     * The default implementation returns the result of calling {@link #visitChildren}
     * on {@code ctx}.
     */
    @Override
    public Result visitEnhancedForControl(@NotNull GroovyParser.EnhancedForControlContext ctx) {
        return visitChildren(ctx);
    }
    /**
     * {@inheritDoc}
     * <p/>
     * The default implementation returns the result of calling {@link #visitChildren}
     * on {@code ctx}.
     */
    @Override
    public Result visitFormalParameters(@NotNull GroovyParser.FormalParametersContext ctx) {
        return visitChildren(ctx);
    }
    /**
     * {@inheritDoc}
     * <p/>
     * The default implementation returns the result of calling {@link #visitChildren}
     * on {@code ctx}.
     */
    @Override
    public Result visitListPrmrAlt(@NotNull GroovyParser.ListPrmrAltContext ctx) {
        return visitChildren(ctx);
    }
    /**
     * {@inheritDoc}
     * <p/>
     * The default implementation returns the result of calling {@link #visitChildren}
     * on {@code ctx}.
     */
    @Override
    public Result visitGstringPath(@NotNull GroovyParser.GstringPathContext ctx) {
        return visitChildren(ctx);
    }
    /**
     * {@inheritDoc}
     * <p/>
     * The default implementation returns the result of calling {@link #visitChildren}
     * on {@code ctx}.
     */
    @Override
    public Result visitLogicalAndExprAlt(@NotNull GroovyParser.LogicalAndExprAltContext ctx) {
        return visitChildren(ctx);
    }
    /**
     * {@inheritDoc}
     * <p/>
     * The default implementation returns the result of calling {@link #visitChildren}
     * on {@code ctx}.
     */
    @Override
    public Result visitBuiltInTypePrmrAlt(@NotNull GroovyParser.BuiltInTypePrmrAltContext ctx) {
        return visitChildren(ctx);
    }
    /**
     * {@inheritDoc}
     * <p/>
     * The default implementation returns the result of calling {@link #visitChildren}
     * on {@code ctx}.
     */
    @Override
    public Result visitType(@NotNull GroovyParser.TypeContext ctx) {
        return visitChildren(ctx);
    }
    /**
     * {@inheritDoc}
     * <p/>
     * The default implementation returns the result of calling {@link #visitChildren}
     * on {@code ctx}.
     */
    @Override
    public Result visitElementValuePairName(@NotNull GroovyParser.ElementValuePairNameContext ctx) {
        return visitChildren(ctx);
    }
    /**
     * {@inheritDoc}
     * <p/>
     * The default implementation returns the result of calling {@link #visitChildren}
     * on {@code ctx}.
     */
    @Override
    public Result visitThrowStmtAlt(@NotNull GroovyParser.ThrowStmtAltContext ctx) {
        return visitChildren(ctx);
    }
    /**
     * {@inheritDoc}
     * <p/>
     * The default implementation returns the result of calling {@link #visitChildren}
     * on {@code ctx}.
     */
    @Override
    public Result visitVariableModifier(@NotNull GroovyParser.VariableModifierContext ctx) {
        return visitChildren(ctx);
    }
    /**
     * {@inheritDoc}
     * <p/>
     * The default implementation returns the result of calling {@link #visitChildren}
     * on {@code ctx}.
     */
    @Override
    public Result visitPostfixExprAlt(@NotNull GroovyParser.PostfixExprAltContext ctx) {
        return visitChildren(ctx);
    }
    /**
     * {@inheritDoc}
     * <p/>
     * The default implementation returns the result of calling {@link #visitChildren}
     * on {@code ctx}.
     */
    @Override
    public Result visitWhileStmtAlt(@NotNull GroovyParser.WhileStmtAltContext ctx) {
        return visitChildren(ctx);
    }
    /**
     * {@inheritDoc}
     * <p/>
     * The default implementation returns the result of calling {@link #visitChildren}
     * on {@code ctx}.
     */
    @Override
    public Result visitNamePart(@NotNull GroovyParser.NamePartContext ctx) {
        return visitChildren(ctx);
    }
    /**
     * {@inheritDoc}
     * <p/>
     * The default implementation returns the result of calling {@link #visitChildren}
     * on {@code ctx}.
     */
    @Override
    public Result visitModifiersOpt(@NotNull GroovyParser.ModifiersOptContext ctx) {
        return visitChildren(ctx);
    }
    /**
     * {@inheritDoc}
     * <p/>
     * The default implementation returns the result of calling {@link #visitChildren}
     * on {@code ctx}.
     */
    @Override
    public Result visitAdditiveExprAlt(@NotNull GroovyParser.AdditiveExprAltContext ctx) {
        // The value returned is that of the last child, not a combination of all children. A
        // visitor that evaluates or rebuilds expressions must override this method to combine the
        // operands.
        return visitChildren(ctx);
    }
}
