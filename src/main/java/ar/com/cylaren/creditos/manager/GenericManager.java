/*
 * Gives every entity manager the basic persistence operations for one entity type, plus HQL
 * queries with numbered parameters, all through the current session of the injected
 * SessionFactory. The class-level @Transactional runs each public method of a subclass in a Spring
 * transaction. Subclasses pass their entity class to the constructor, and get and list then use
 * it.
 */
package ar.com.cylaren.creditos.manager;

import java.io.Serializable;
import java.util.List;
import javax.annotation.Resource;
import org.hibernate.*;
import org.hibernate.query.Query;
import org.springframework.transaction.annotation.Transactional;

/** Base of the managers: the persistence of one entity and HQL queries with parameters ?1, ?2... */
@Transactional
public abstract class GenericManager<T, K extends Serializable> {

	@Resource
	protected SessionFactory sessionFactory;

	private final Class<T> tipo;

	protected GenericManager(Class<T> tipo) {
		this.tipo = tipo;
	}

	protected Session session() {
		return sessionFactory.getCurrentSession();
	}

	public void insert(T object) {
		session().save(object);
	}

	public void update(T object) {
		session().merge(object);
	}

	public void delete(K key) {
		// Loads the entity by key first, so that the session deletes a managed instance.
		session().delete(get(key));
	}

	public T get(K key) {
		return session().get(tipo, key);
	}

	public List<T> list() {
		// Uses the simple class name as the HQL entity name, so the Plan class gives the query
		// "from Plan".
		return consultar("from " + tipo.getSimpleName());
	}

	@SuppressWarnings("unchecked")
	protected <X> List<X> consultar(String hql, Object... parametros) {
		Query<X> query = session().createQuery(hql);
		// Binds parameters from 1 to match ?1, ?2 in the HQL, so parametros[0] fills ?1.
		for (int i = 0; i < parametros.length; i++)
			query.setParameter(i + 1, parametros[i]);
		return query.list();
	}

	protected <X> X consultarUno(String hql, Object... parametros) {
		List<X> lista = consultar(hql, parametros);
		// Returns only the first row, and an empty result gives null rather than an exception.
		return lista.isEmpty() ? null : lista.get(0);
	}

	/** Adds " and condicion" when the value is given; its "?" takes the value. */
	protected static void filtrar(StringBuilder hql, List<Object> parametros, String condicion, Object valor) {
		// A null value or an empty string changes neither the query nor the list, which makes the
		// filter optional.
		if (valor == null || "".equals(valor))
			return;
		parametros.add(valor);
		// The list size after the add numbers the placeholder, and every "?" in condicion gets
		// that number. For example, with two parameters already in the list, "codPresentacion = ?"
		// becomes "codPresentacion = ?3".
		hql.append(" and ").append(condicion.replace("?", "?" + parametros.size()));
	}
}
