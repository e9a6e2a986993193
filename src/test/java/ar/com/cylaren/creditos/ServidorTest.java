/*
 * Base class for the integration tests. It starts the web application once per JVM, in an embedded
 * Jetty on a free port with an in-memory H2 database, unless creditos.url is set. Before each test
 * it opens an AMF connection, logs in and configures store 15. Helpers call operations, check a
 * result path or an expected failure, save parameters, sell a standard credit, build dates
 * relative to now and extract text from returned PDFs.
 */
package ar.com.cylaren.creditos;

import static org.junit.Assert.*;

import ar.com.cylaren.creditos.model.*;
import ar.com.cylaren.creditos.model.helper.GrupoPlanCuotas;
import ar.com.cylaren.creditos.view.ClienteResultView;
import flex.messaging.io.SerializationContext;
import flex.messaging.io.amf.client.AMFConnection;
import flex.messaging.io.amf.client.exceptions.*;
import flex.messaging.validators.ClassDeserializationValidator;
import java.io.ByteArrayInputStream;
import java.util.*;
import java.util.zip.InflaterInputStream;
import org.eclipse.jetty.server.*;
import org.eclipse.jetty.webapp.WebAppContext;
import org.junit.Before;
import org.springframework.beans.BeanWrapperImpl;

/** One program for the test JVM, called over AMF as "servicio.operacion", logged in, comercio 15. */
public abstract class ServidorTest {

	/**
	 * Static, so once the server is started, its address is reused by every later connection in
	 * the JVM.
	 */
	private static String url = System.getProperty("creditos.url");
	protected AMFConnection amf;

	/**
	 * Synchronized so that concurrent callers cannot start two servers.
	 */
	protected static synchronized AMFConnection conectar() throws Exception {
		if (url == null) {
			// DB_CLOSE_DELAY=-1 keeps the in-memory database alive between connections, so all
			// tests share its data.
			System.setProperty("creditos.db.url", "jdbc:h2:mem:test;DB_CLOSE_DELAY=-1");
			System.setProperty("creditos.fiscal.archivo", "target/fiscal.txt");
			// Port 0 takes a free port, which is read back from the connector to build the URL.
			Server servidor = new Server(0);
			WebAppContext aplicacion = new WebAppContext("src/main/webapp", "/");
			aplicacion.setParentLoaderPriority(true);
			servidor.setHandler(aplicacion);
			servidor.start();
			url = "http://localhost:" + ((ServerConnector) servidor.getConnectors()[0]).getLocalPort() + "/messagebroker/amf";
		}
		SerializationContext contexto = new SerializationContext();
		ClassDeserializationValidator validador = new ClassDeserializationValidator();
		// Deserialization accepts only classes under ar.com.cylaren.
		validador.addAllowClassPattern("ar\\.com\\.cylaren\\..*");
		contexto.setDeserializationValidator(validador);
		SerializationContext.setSerializationContext(contexto);
		AMFConnection conexion = new AMFConnection();
		conexion.connect(url, contexto);
		return conexion;
	}

	@Before
	public void ingresar() throws Exception {
		amf = conectar();
		llamar("vendedores.login", "admin", "admin123");
		llamar("parametros.guardarConfiguracion", "15", false);
	}

	@SuppressWarnings("unchecked")
	protected <T> T llamar(String operacion, Object... argumentos) throws Exception {
		// Every dot is replaced, so "planes.listaPlanes" becomes "planesService.listaPlanes"; an
		// operation name must contain exactly one dot.
		return (T) amf.call(operacion.replace(".", "Service."), argumentos);
	}

	/**
	 * Holds the last result of igual, and getR exposes it so the property path "r..." can resolve
	 * against this test object.
	 */
	private Object r;

	public Object getR() {
		return r;
	}

	/** Checks "r...=valor": a property path into the result r, a list giving its size. */
	protected void igual(String esperado, String operacion, Object... argumentos) throws Exception {
		r = llamar(operacion, argumentos);
		// The path is the text before the first "=", so "r[0].planes[0].valCuota=345.00" gives
		// "r[0].planes[0].valCuota"; the full string is still compared, so values that contain "="
		// also work.
		String camino = esperado.split("=")[0];
		Object valor = new BeanWrapperImpl(this).getPropertyValue(camino);
		// A null value prints as "null", which is how "r=null" checks an empty result.
		assertEquals(esperado, camino + "=" + (valor instanceof List ? ((List<?>) valor).size() : valor));
	}

	protected void falla(String error, String operacion, Object... argumentos) throws Exception {
		try {
			llamar(operacion, argumentos);
			// fail throws an AssertionError, which the catch below does not take, so a call that
			// succeeds fails the test.
			fail(operacion);
		} catch (ServerStatusException | ClientStatusException e) {
			assertTrue(e.toString(), e.toString().contains(error));
		}
	}

	protected void guardar(String codParametro, String valor) throws Exception {
		// Only the code and the value are set, so saving this replaces any description with
		// whatever the service does for a missing one.
		Parametro parametro = new Parametro();
		parametro.setCodParametro(codParametro);
		parametro.setStrValor(valor);
		llamar("parametros.guardar", parametro);
	}

	/** Sells 1000 (100 down) in 3 cuotas of 345, first due in that many days. */
	protected Credito vender(String documento, int dias) throws Exception {
		// Reuses the client that is already known for the document, or otherwise creates a new
		// client with only the document set.
		Cliente cliente = ((ClienteResultView) llamar("clientes.buscarParaVender", documento)).getCliente();
		if (cliente == null)
			(cliente = new Cliente()).setStrDocumento(documento);
		List<GrupoPlanCuotas> grupos = llamar("planes.calcularPlanesParaClienteImporte", 1, 1000, 100);
		// Takes the first plan of the first group, which the planes test expects to have cuotas of
		// 345.00.
		Credito credito = llamar("creditos.crearConPlan", false, 1000, 100, grupos.get(0).getPlanes().get(0), dia(dias));
		return llamar("creditos.guardarConTodo", credito, cliente, "4444", new byte[] { 1 }, null, null, new byte[] { 4 });
	}

	protected static Date dia(int dias) {
		// The long constant keeps the product from overflowing int: 30 days is 2,592,000,000 ms,
		// above 2,147,483,647.
		return new Date(System.currentTimeMillis() + dias * 86400000L);
	}

	protected String pdf(String operacion, Object... argumentos) throws Exception {
		String texto = "";
		// ISO-8859-1 maps each byte to one char and back, so splitting on the "stream" line ends
		// keeps each stream's bytes intact for inflating.
		for (String parte : new String((byte[]) llamar(operacion, argumentos), "ISO-8859-1").split("stream\\r?\\n")) {
			// The part before the first stream is not deflated data; Scanner swallows the read
			// error, hasNext is false, and the part adds nothing.
			Scanner lector = new Scanner(new InflaterInputStream(new ByteArrayInputStream(parte.getBytes("ISO-8859-1"))), "ISO-8859-1");
			// The "\A" delimiter makes the whole inflated stream one token; the inflater stops at
			// the end of compressed data, so the trailing "endstream" is ignored.
			texto += lector.useDelimiter("\\A").hasNext() ? lector.next() : "";
		}
		return texto;
	}
}
