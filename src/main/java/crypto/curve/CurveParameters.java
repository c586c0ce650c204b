/*
 * Builds one shared set of elliptic-curve domain parameters while the class initializes. The group
 * order and cofactor come from a new CustomCurve, and the generator is created on that curve from
 * fixed base-16 coordinates. All four values are bundled into PARAMETERS.
 */
package crypto.curve;

import java.math.BigInteger;

import ecmath.CustomCurve;
import ecmath.CustomCurvePoint;

import ecparams.DomainParameters;

public abstract class CurveParameters {
    public static final DomainParameters PARAMETERS;

    static {
        final CustomCurve CURVE = new CustomCurve();
        CURVE.coefficientA.toBigInteger();
        CURVE.coefficientB.toBigInteger();

        // 椭圆曲线点的有限群的阶
        final BigInteger ORDER = CURVE.order;
        // 循环辅助因子
        final BigInteger COFACTOR = CURVE.cofactor;

        // 曲线点
        final BigInteger X = new BigInteger(
                "32C4AE2C1F1981195F9904466A39C9948FE30BBFF2660BE17"
                        + "15A4589334C74C7"
                , 16
        );
        final BigInteger Y = new BigInteger(
                "BC3736A2F4F6779C59BDCEE36B692153D0A9877CC62A474"
                        + "002DF32E52139F0A0",
                16);
        final CustomCurvePoint GENERATOR
                = CURVE.createPoint(X, Y);

        // Arguments go in the order curve, generator, order, cofactor.
        PARAMETERS = new DomainParameters(CURVE, GENERATOR, ORDER, COFACTOR);
    }
}
