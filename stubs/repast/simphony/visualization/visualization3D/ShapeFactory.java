// Stand-in for Repast Simphony (not the real library): makes sphere, cylinder and cone shapes from java3d-utils primitives.
package repast.simphony.visualization.visualization3D;

import org.jogamp.java3d.Shape3D;
import org.jogamp.java3d.utils.geometry.Cone;
import org.jogamp.java3d.utils.geometry.Cylinder;
import org.jogamp.java3d.utils.geometry.Primitive;
import org.jogamp.java3d.utils.geometry.Sphere;

public class ShapeFactory {

	public static Shape3D createSphere(float radius, String shapeID) {
		Sphere sphere = new Sphere(radius, Primitive.GENERATE_NORMALS, null);
		return detach(shapeID, sphere, Sphere.BODY);
	}

	/** A cylinder along the y axis, centred at the origin. */
	public static Shape3D createCylinder(float radius, float height, String shapeID) {
		Cylinder cylinder = new Cylinder(radius, height, Primitive.GENERATE_NORMALS, null);
		return detach(shapeID, cylinder, Cylinder.BODY, Cylinder.TOP, Cylinder.BOTTOM);
	}

	/** A cone along the y axis, centred at the origin, tip up. */
	public static Shape3D createCone(float radius, float height, String shapeID) {
		Cone cone = new Cone(radius, height, Primitive.GENERATE_NORMALS, null);
		return detach(shapeID, cone, Cone.BODY, Cone.CAP);
	}

	/** One free Shape3D holding the geometry of the primitive's parts, its user data the shape id. */
	private static Shape3D detach(String shapeID, Primitive primitive, int... parts) {
		Shape3D shape = new Shape3D();
		shape.removeAllGeometries();
		for (int part : parts) {
			Shape3D partShape = primitive.getShape(part);
			for (int i = 0; i < partShape.numGeometries(); i++)
				shape.addGeometry(partShape.getGeometry(i));
		}
		shape.setCapability(Shape3D.ALLOW_APPEARANCE_READ);
		shape.setCapability(Shape3D.ALLOW_APPEARANCE_WRITE);
		shape.setUserData(shapeID);
		return shape;
	}
}
